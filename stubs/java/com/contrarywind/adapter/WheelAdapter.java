// Stand-in for the picker library's WheelAdapter: only the members its WheelView stand-in uses.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
