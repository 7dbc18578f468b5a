package com.example.innovation;

/**
 * Ids of the data binding variables declared in this module's layouts. The numbers match
 * DataBinderMapperImpl.InnerBrLookup and the literals the *BindingImpl classes pass to
 * notifyPropertyChanged; 0 (_all) stands for every property at once.
 */
public class BR {
    public static final int _all = 0;

    public static final int index = 1;

    public static final int rankingIndex = 2;

    public static final int taskIndex = 3;

    public static final int taskMo = 4;

    public static final int yearDinnerMo = 5;
}
