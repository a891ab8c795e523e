package cc.fenvatec.util;

/**
 * The same spacing as CmsSpacesItemDecoration, under the name the older screens use.
 */
public class SpacesItemDecoration extends CmsSpacesItemDecoration {
    public SpacesItemDecoration(int space) {
        super(space);
    }
}
