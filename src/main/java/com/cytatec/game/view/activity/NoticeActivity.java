/*
 * Shows a title and a body text, taken from the string resources titleId and textId, in the terms
 * layout with a bold asset font. Subclasses change only those two fields in their constructors.
 * Field initializers run before a subclass constructor body, and the constructor runs before
 * onCreate, so onCreate reads the subclass values. The back area closes the page.
 */
package com.cytatec.game.view.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutRes;
import unnamed.R;
import unnamed.ViewIds;

/**
 * A page of text from the about dialog: this one the notice; the privacy and terms pages show
 * theirs the same way. The back arrow closes it.
 */
public class NoticeActivity extends Activity {
    /**
     * Defaults used by this class itself; subclasses overwrite both fields.
     */
    public int titleId = R.string.notice;
    public int textId = R.string.notice_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_terms);
        TextView title = findViewById(ViewIds.title_service);
        title.setText(titleId);
        // The font is read from the assets again on every onCreate.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        ((TextView) findViewById(ViewIds.text)).setText(textId);
        // Finishing returns to the screen below.
        findViewById(ViewIds.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
