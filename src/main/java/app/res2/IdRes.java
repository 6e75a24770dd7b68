/*
 * Integer constants naming id entries, numbered consecutively from 2131623937 upward.
 */
package app.res2;

public final class IdRes {

    public final static int main=2131623937;
    public final static int menu_deleteshare=2131623938;
    public final static int menu_picker=2131623939;
    public final static int skip=2131623940;

}
