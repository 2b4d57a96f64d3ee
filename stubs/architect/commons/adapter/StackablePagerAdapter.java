/*
 * Stand-in for Mortar-Architect's StackablePagerAdapter.
 */
package architect.commons.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import architect.StackablePath;

import mortar.MortarScope;

/**
 * ViewPager pages made from paths: each page's view lives in a child scope of the scope of the
 * given context, kept (and reused) until that scope is destroyed.
 */
public class StackablePagerAdapter extends PagerAdapter {

    private final Context context;
    private final StackablePath[] paths;

    public StackablePagerAdapter(Context context, StackablePath... paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StackablePath path = paths[position];
        MortarScope parent = MortarScope.getScope(context);
        String name = path.getClass().getName() + "-" + position;
        MortarScope scope = parent.findChild(name);
        if (scope == null) {
            MortarScope.Builder builder = parent.buildChild();
            path.configureScope(builder, parent);
            scope = builder.build(name);
        }
        View view = path.createView(scope.createContext(context), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
