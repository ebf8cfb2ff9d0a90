package com.sellania.tinnganradio.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.activity.BaseActivity;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

/**
 * Class processing open app by NetNews schema
 */
public class ProcessSchemaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setUp();
    }

    @Override
    protected void setUp() {
        processSchema();
    }

    /**
     * @description get schema, open main activity
     */
    private void processSchema() {
        try {
            Intent intentSchema = getIntent();
            // Only VIEW intents are handled. With any other action the activity stays on the
            // splash layout and is not finished.
            if (Intent.ACTION_VIEW.equals(intentSchema.getAction())) {
                // Any exception from parsing the link or starting MainActivity is caught below, where
                // MainActivity is opened without the link and this screen is finished.
                NewsModel newsModel = Utilities.getModelByRegexV2(intentSchema.getData().toString(), this);
                Log.e("Tester", "url: " + newsModel.getID() + ": " + newsModel.getCid() + ": " + newsModel.getPid());
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("KEY_PROCESS_NOTIFY", true);
                intent.putExtra("KEY_MODEL_SCHEMA", newsModel);
                startActivity(intent);
                // finish() runs only after MainActivity has been started, so Back from
                // MainActivity does not return to this screen.
                finish();
            }
        } catch (Exception e) {
            Log.e("Tester", "Cannot process schema", e);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
