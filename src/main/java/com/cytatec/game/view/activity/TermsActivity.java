/*
 * Reuses NoticeActivity's page, giving it the terms title and text before onCreate reads them.
 */
package com.cytatec.game.view.activity;

import unnamed.R;

/**
 * The terms of service page.
 */
public class TermsActivity extends NoticeActivity {
    public TermsActivity() {
        titleId = R.string.terms_title;
        textId = R.string.terms_text;
    }
}
