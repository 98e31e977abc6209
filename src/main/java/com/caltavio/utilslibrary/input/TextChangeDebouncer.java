/*
 * Debounces the text of an EditText and hands the settled, non-empty value to a listener. Each
 * watchText call attaches a TextWatcher that pushes the full text into an RxJava stream after
 * every change. debounce keeps only the last value once the set quiet period passes, filter drops
 * empty text, and the result is delivered on the Android main thread.
 */
package com.caltavio.utilslibrary.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltavio.commonlibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 对输入框的输入事件，进行防抖。
 */
public class TextChangeDebouncer {

    /**
     * Each call adds another TextWatcher and subscription to the view; neither is removed here.
     */
    public void watchText(final EditText view, int debounceMillis, final Listener listener) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // With debounceMillis 300, typing "a", "ab", "abc" 100 ms apart emits only
                        // "abc", 300 ms after the last key.
                        emitter.onNext(s.toString());
                    }
                });
            }
        }).debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Text for which StringUtils.isEmpty is true is dropped, so such text
                        // never reaches the listener.
                        return !StringUtils.isEmpty(s);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        dispatch(s);
                    }

                    // Errors end the stream with nothing reported.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    // With a null listener, values are received and discarded.
                    private void dispatch(String s) {
                        if (listener != null) {
                            listener.onTextDebounced(s);
                        }
                    }
                });
    }

    public interface Listener {
        void onTextDebounced(String text);
    }
}
