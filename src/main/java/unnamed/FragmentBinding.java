package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the home screen (layout/fragment_home and its landscape variant): the button to the dataset of the oldest definition.
 */
public abstract class FragmentBinding extends ViewDataBinding {
    public final Button datasetButton;

    protected FragmentBinding(DataBindingComponent bindingComponent, View root, Button datasetButton) {
        super(bindingComponent, root, 0);
        this.datasetButton = datasetButton;
    }
}
