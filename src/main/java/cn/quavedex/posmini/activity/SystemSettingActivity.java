package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.view.ActivityHeadView;

/**
 * "系统设置" (system settings) from the More tab: one row for each settings screen.
 */
@ContentView(R.layout.activity_system_setting)
public class SystemSettingActivity extends NewBaseActivity {

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        ActivityHeadView headView = (ActivityHeadView) findViewById(R.id.headview);
        headView.setTitleText("系统设置");
        headView.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        // Each row opens its own screen. The voice-tip screen goes through its own start helper,
        // the rest by class.
        onClick(R.id.ll_call_setting, v -> startActivity(CallSettingActivity.class));
        onClick(R.id.ll_voice_tip, v -> VoiceTipSettingActivity.start(this));
        onClick(R.id.ll_print_setting, v -> startActivity(PrintSettingActivity.class));
        onClick(R.id.ll_file_clean, v -> startActivity(FileCleanActivity.class));
        onClick(R.id.ll_help, v -> startActivity(HelpAndProblemActivity.class));
        onClick(R.id.ll_about, v -> startActivity(AboutActivity.class));
    }
}
