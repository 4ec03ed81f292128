/* Stand-in for addapp android-pickers (cn.addapp.pickers), which isn't served: reports the chosen item of a SinglePicker. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
