package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a form layout: its root and up to five of its views, which the screen filling
 * the form casts to their types (for the rule form: the submit button, the definition dropdown, the
 * directory field, the operation toggle group and the pattern field).
 */
public final class MultiViewBinding implements ViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;

    public MultiViewBinding(View root, View first, View second, View third, View fourth, View fifth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
