/*
 * Keeps a per-user search history next to a list of hot keywords, and turns each entry into a
 * tappable chip that opens the search results screen. The history is stored in the logged-in
 * user's record as JSON array text. initView parses it into keywordHistory, the search key and
 * onPause add new terms to that array, and onPause writes it back through UserSessionStore. After
 * a pause, onResume parses the saved text again, rebuilds the history chips and asks the presenter
 * for hot keywords again. showHotWords and showHistory each clear their group before adding one
 * RadioButton per entry, so repeated calls replace the chips rather than stack them.
 */
package com.caltavio.gts.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.SearchPresenter;
import com.caltavio.gts.model.home.HotkeyWords;
import com.caltavio.gts.ui.widget.LineWrapRadioGroup;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.DensityUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

public class SearchdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_hand)
    FrameLayout mFlHand;
    @BindView(R.id.search_box)
    LinearLayout searchBox;
    @BindView(R.id.historical_record)
    LineWrapRadioGroup historical_record;
    @BindView(R.id.hot_search)
    LineWrapRadioGroup hot_search;
    @BindView(R.id.rl_historical)
    RelativeLayout rlHistorical;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.shanchu)
    ImageView shanchu;
    @BindView(R.id.input)
    EditText input;
    SearchPresenter presenter;
    /**
     * Last history parsed from storage; onResume draws the chips from this array, while new terms
     * go to keywordHistory.
     */
    JsonArray historyArray = new JsonArray();
    /**
     * Working history that new terms are added to and that onPause saves; it is a separate array
     * filled from historyArray, so adding here leaves historyArray unchanged.
     */
    JsonArray keywordHistory = new JsonArray();
    /**
     * Set in onPause so that onResume reloads history only when the user returns to the screen,
     * not on the first resume after creation.
     */
    boolean paused = false;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through restartApp so the new presenter is also kept in the presenter field that
        // initData and onResume call.
        return restartApp();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected SearchPresenter restartApp() {
        presenter = new SearchPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(mFlHand, true, 0);
        //从本地获取用户信息
        final LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        // Both sections start hidden; showHistory and showHotWords make them visible again only
        // when they have run.
        rlHistorical.setVisibility(View.GONE);
        rlHot.setVisibility(View.GONE);

        // Empty or missing text skips parsing, which leaves keywordHistory empty, so showHistory
        // hides the history section.
        String keyword = loginUser.getKeyword();
        if (!StringUtils.isEmpty(keyword)) {
            historyArray = new JsonParser().parse(keyword).getAsJsonArray();
            keywordHistory.addAll(historyArray);
        }
        showHistory(keywordHistory);
        back.setOnClickListener(this);

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through, and returning false below leaves the key
                // event unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchdActivity.this.getWindow().getDecorView().getWindowToken(),
                                    0);
                    // The term is added as typed, without trimming, while the results screen gets
                    // the trimmed text under "content".
                    String addStr = input.getText().toString();
                    if (!StringUtils.isEmpty(keywordHistory.toString())){
                        // The check compares whole entries, so only an exact duplicate or empty
                        // text is skipped. For example, "ste" is added even when "steel" is
                        // already stored.
                        if (!addStr.isEmpty() && !keywordHistory.contains(new JsonPrimitive(addStr))) {
                            // Only the in-memory array changes here; the term reaches storage in
                            // onPause, which runs as the results screen opens.
                            keywordHistory.add(addStr);
                        }
                    }
                    // 再进行搜索
                    Bundle bundle = new Bundle();
                    bundle.putString("content", v.getText().toString().trim());
                    startActivity(SearchResultActivity.class, bundle);
                }
                return false;
            }

        });

        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrays are replaced and "[]" is saved at once, so the cleared state
                // survives even if onPause never runs; the old chips stay in the hidden group
                // until showHistory runs again.
                keywordHistory = new JsonArray();
                historyArray = new JsonArray();
                loginUser.setKeyword(historyArray.toString());
                UserSessionStore.getInstance().saveLoginUser(loginUser, true);
                rlHistorical.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initData() {
        // Requests hot keywords from the presenter; onResume repeats this request after a pause.
        presenter.loadRecommendKeywords();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackClick(v);

                break;
            default:
                break;

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Follows the search-key path so that a term typed but never submitted is still kept: the
        // text is trimmed, and empty text or an exact duplicate is skipped.
        if (!StringUtils.isEmpty(input.toString().trim())) {
            String addStr = input.getText().toString().trim();
            if (!StringUtils.isEmpty(keywordHistory.toString())){
                if (!addStr.isEmpty() && !keywordHistory.contains(new JsonPrimitive(addStr))){
                    keywordHistory.add(input.getText().toString().trim());
                }
            }
        }
        paused = true;
        // 保存搜索记录
        LoginUserBean loginUserB = UserSessionStore.getInstance().getLoginUser();
        loginUserB.setKeyword(keywordHistory.toString());
        UserSessionStore.getInstance().saveLoginUser(loginUserB, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
            presenter.loadRecommendKeywords();
            String keyword = loginUser.getKeyword();
            // Parses what onPause has just saved, so the history shown matches storage, including
            // a term added during that pause.
            historyArray = new JsonParser().parse(keyword).getAsJsonArray();
            keywordHistory = new JsonArray();
            if (historyArray != null) {
                keywordHistory.addAll(historyArray);
            } else {
                keywordHistory = new JsonArray();
            }
            // Draws from historyArray; keywordHistory holds the same entries but is a separate
            // array kept for later additions.
            showHistory(historyArray);
        }
    }

    public void showHotWords(List<HotkeyWords> hotkeyWordsList) {
        hot_search.removeAllViews();
        // With an empty list the group stays empty, but the hot section is still made visible.
        if (hotkeyWordsList.size() > 0) {
            for (int i = 0; i < hotkeyWordsList.size(); i++) {
                final HotkeyWords hotkeyWords = hotkeyWordsList.get(i);
                final RadioButton radioButton = new RadioButton(this);
                // 根据文字长度调整左右内边距
                int leftAndrightPadding;
                int topAndBottomPadding = 5;
                // Shorter names get wider side padding: 2 characters get 13, 3 get 9 and any other
                // length 6. Each value goes through DensityUtils.toPixels, with 5 above and below.
                if (hotkeyWords.getName().length() == 2) {
                    leftAndrightPadding = 13;
                } else if (hotkeyWords.getName().length() == 3) {
                    leftAndrightPadding = 9;
                } else {
                    leftAndrightPadding = 6;
                }

                radioButton.setPadding(DensityUtils.getInstance().toPixels(leftAndrightPadding), DensityUtils.getInstance().toPixels(topAndBottomPadding),
                        DensityUtils.getInstance().toPixels(leftAndrightPadding), DensityUtils.getInstance().toPixels(topAndBottomPadding));
                radioButton.setButtonDrawable(R.drawable.shape_background_f2f2f2_corner_4dp);
                radioButton.setBackground(getResources().getDrawable(R.drawable.shape_background_f2f2f2_corner_4dp));
                radioButton.setText(hotkeyWords.getName());
                radioButton.setTextSize(15);
                radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
                // The keyword's own id becomes the view id, which the group uses to track the
                // checked button.
                radioButton.setId(hotkeyWords.getId());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Acts only on the check, not on the uncheck that the group sends when
                        // another button is chosen; the chip text also fills the input.
                        if (isChecked) { // 如果选中，显示选中的值
                            input.setText(buttonView.getText().toString().trim());
                            Bundle bundle = new Bundle();
                            bundle.putString("content", buttonView.getText().toString().trim());
                            startActivity(SearchResultActivity.class, bundle);
                        }
                    }

                });
                RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                param.setMargins(DensityUtils.getInstance().toPixels(10), DensityUtils.getInstance().toPixels(5), DensityUtils.getInstance().toPixels(10),
                        DensityUtils.getInstance().toPixels(5));
                // Set on each pass, so the section shows as soon as one chip is added.
                rlHot.setVisibility(View.VISIBLE);
                hot_search.addView(radioButton, param);
            }
        } else {
            rlHot.setVisibility(View.VISIBLE);

        }
    }

    public void showHistory(JsonArray historyArray) {
        historical_record.removeAllViews();
        if (historyArray.size() > 0) {
            for (int i = 0; i < historyArray.size(); i++) {
                String stringHistory = historyArray.get(i).getAsString();
                // 点击时搜索完整的记录，而不是截断后显示的文字
                final String fullHistory = stringHistory;
                final RadioButton radioButton = new RadioButton(this);
                // 根据文字长度调整左右内边距
                int leftAndrightPadding;
                int topAndBottomPadding = 5;
                // Padding is chosen from the full entry length, before the label is shortened
                // below.
                if (stringHistory.length() == 2) {
                    leftAndrightPadding = 13;
                } else if (stringHistory.length() == 3) {
                    leftAndrightPadding = 9;
                } else {
                    leftAndrightPadding = 6;
                }
                radioButton.setPadding(DensityUtils.getInstance().toPixels(leftAndrightPadding), DensityUtils.getInstance().toPixels(topAndBottomPadding),
                        DensityUtils.getInstance().toPixels(leftAndrightPadding), DensityUtils.getInstance().toPixels(topAndBottomPadding));
                radioButton.setLines(1);
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                radioButton.setButtonDrawable(R.drawable.shape_background_f2f2f2_corner_4dp);
                radioButton.setBackground(getResources().getDrawable(R.drawable.shape_background_f2f2f2_corner_4dp));

                // Labels over 8 characters keep the first 7 and gain "...": "stainless steel" (15)
                // shows as "stainle...", while an 8-character entry is shown whole.
                if (stringHistory.length() > 8) {
                    stringHistory = String.format("%s...", stringHistory.substring(0, 7));
                }
                radioButton.setText(stringHistory);

                radioButton.setTextSize(15);
                radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
                // The list index becomes the view id, so ids run 0, 1, 2 and on in history order.
                radioButton.setId(i);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            Bundle bundle = new Bundle();
                            bundle.putString("content", fullHistory.trim());
                            startActivity(SearchResultActivity.class, bundle);
                        }
                    }

                });
                rlHistorical.setVisibility(View.VISIBLE);
                RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                param.setMargins(DensityUtils.getInstance().toPixels(10), DensityUtils.getInstance().toPixels(5), DensityUtils.getInstance().toPixels(10),
                        DensityUtils.getInstance().toPixels(5));

                historical_record.addView(radioButton, param);
            }
        }else {
            // An empty history hides the section, as after clearing or when nothing was stored.
            rlHistorical.setVisibility(View.GONE);
        }

    }
}
