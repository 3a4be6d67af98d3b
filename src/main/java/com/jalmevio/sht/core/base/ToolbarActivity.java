/*
 * Base for screens that show a toolbar above a fragment container. onCreate sets the layout, wires
 * the back arrow, applies an optional title from the intent, then hands the toolbar to the
 * subclass through onToolbarReady. Subclasses swap content into fl_container with replaceFragment.
 */
package com.jalmevio.sht.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.jalmevio.sht.core.R;

public abstract class ToolbarActivity extends BaseActivity {
    protected Toolbar toolbar;

    /**
     * An override must still provide views with the ids toolbar and fl_container, because onCreate
     * and replaceFragmentWithTag look them up.
     */
    protected void setToolbarLayout() {
        setContentView(R.layout.toolbar_activity);
    }

    protected void replaceFragment(Fragment fragment) {
        replaceFragmentWithTag(fragment, null);
    }

    protected void replaceFragmentWithTag(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment, tag)
                .commit();
    }

    protected abstract void onToolbarReady(Toolbar toolbar);

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarLayout();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_left_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning true from interceptBack lets a subclass consume the tap and skip
                // navigateBack.
                if (!interceptBack()) {
                    navigateBack();
                }
            }
        });
        String title = getIntent().getStringExtra("bundle_toolbar_title");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        // Called last, so the subclass gets the toolbar with its icon, listener and any intent
        // title already set.
        onToolbarReady(toolbar);
    }
}
