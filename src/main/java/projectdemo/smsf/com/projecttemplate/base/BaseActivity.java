/*
 * A base screen whose onCreate sets the subclass's layout, then runs its view, listener and data
 * setup in that fixed order.
 */
package projectdemo.smsf.com.projecttemplate.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews, so the layout's views already exist when subclasses look them up
        // there.
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();
}
