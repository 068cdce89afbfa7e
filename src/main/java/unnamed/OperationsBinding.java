package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the operations list screen (layout/fragment_operations): the list and its empty view.
 */
public abstract class OperationsBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView operationsList;

    protected OperationsBinding(DataBindingComponent bindingComponent, View root, View emptyView, RecyclerView operationsList) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.operationsList = operationsList;
    }
}
