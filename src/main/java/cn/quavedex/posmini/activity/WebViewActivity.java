package cn.quavedex.posmini.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.view.ActivityHeadView;

/**
 * Shows one page (the help pages in the app's assets) under a title bar.
 */
@ContentView(R.layout.activity_web_view)
public class WebViewActivity extends NewBaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Title and page travel only as extras.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        ActivityHeadView headView = (ActivityHeadView) findViewById(R.id.headview);
        headView.setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        headView.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        WebView webView = (WebView) findViewById(R.id.web_view);
        // No client or settings are set, so the page loads with the WebView defaults, including
        // JavaScript off.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
