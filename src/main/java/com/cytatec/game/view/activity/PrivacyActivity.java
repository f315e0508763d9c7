/*
 * Reuses NoticeActivity's page, giving it the privacy title and text before onCreate reads them.
 */
package com.cytatec.game.view.activity;

import unnamed.R;

/**
 * The privacy policy page.
 */
public class PrivacyActivity extends NoticeActivity {
    public PrivacyActivity() {
        titleId = R.string.privacy_title;
        textId = R.string.privacy_text;
    }
}
