package com.caltavio.stub.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltavio.commonlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /** A launcher activity with a field and a button that shows the field's text in a dialog. */
    public static class EchoActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            EditText field = new EditText(this);
            field.setId(R.id.edit_query);
            Button button = new Button(this);
            button.setId(R.id.dialog_button);
            button.setText("Echo");
            button.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Echoed")
                    .setMessage("You typed " + field.getText()).show());
            layout.addView(field);
            layout.addView(button);
            setContentView(layout);
        }
    }

    @Test
    public void playsScriptFromTheLauncher() throws Exception {
        ComponentName echo = new ComponentName(RuntimeEnvironment.getApplication(), EchoActivity.class);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(echo);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(echo, launcher);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Phone phone = new Phone(new PrintStream(bytes, true, "UTF-8"));
        phone.launch();
        phone.play(Arrays.asList("type edit_query hello", "tap dialog_button", "back", "show"));
        phone.close();
        String[] steps = bytes.toString(StandardCharsets.UTF_8.name()).split("-- ");
        assertTrue(steps[3], steps[3].contains("activity: PhoneTest$EchoActivity\ndialog: AlertDialog \"Echoed\"\ntexts: hello | Echo | Echoed | You typed hello"));
        assertTrue(steps[4], steps[4].contains("dialog: none\ntexts: hello | Echo\n"));
    }
}
