/*
 * Builds one shared ComposableBlock per field when the class is loaded. Each block pairs a fixed
 * integer key with a false flag and a preexisting lambda instance taken from sg or qg. The fields
 * are final and are assigned once in the static initializer, so every caller gets the same
 * instance, and reading any field triggers creation of all of them.
 */
package app.core;

public abstract class ComposableSingletons {
    /**
     * Each field holds a distinct integer key. The wrapped value comes from sg for some fields and
     * from qg for others, as the initializer shows, so related-looking fields do not necessarily
     * share a source.
     */
    public static final ComposableBlock fadeInContent;
    public static final ComposableBlock fadeOutContent;
    public static final ComposableBlock slideInContent;
    public static final ComposableBlock slideOutContent;
    public static final ComposableBlock scaleInContent;
    public static final ComposableBlock scaleOutContent;
    public static final ComposableBlock expandContent;
    public static final ComposableBlock shrinkContent;
    public static final ComposableBlock enterContent;
    public static final ComposableBlock exitContent;
    public static final ComposableBlock focusContent;
    public static final ComposableBlock pressContent;
    public static final ComposableBlock releaseContent;
    public static final ComposableBlock hoverContent;
    public static final ComposableBlock dragContent;
    public static final ComposableBlock dropContent;
    public static final ComposableBlock idleContent;

    static {
        // Every block here gets false as its second argument and wraps a static instance that
        // already exists. RowsContent instead passes true and wraps content objects it creates on
        // each call.
        sg fadeInVar = sg.l;
        fadeInContent = new ComposableBlock(946618805, false, fadeInVar);
        sg fadeOutVar = sg.o;
        fadeOutContent = new ComposableBlock(1170570088, false, fadeOutVar);
        sg slideInVar = sg.p;
        slideInContent = new ComposableBlock(361929951, false, slideInVar);
        qg slideOutVar = qg.t;
        slideOutContent = new ComposableBlock(900573492, false, slideOutVar);
        sg scaleInVar = sg.q;
        scaleInContent = new ComposableBlock(1300439183, false, scaleInVar);
        sg scaleOutVar = sg.r;
        scaleOutContent = new ComposableBlock(1257764116, false, scaleOutVar);
        qg expandVar = qg.u;
        expandContent = new ComposableBlock(-755669613, false, expandVar);
        sg shrinkVar = sg.s;
        shrinkContent = new ComposableBlock(-488406696, false, shrinkVar);
        qg enterVar = qg.m;
        enterContent = new ComposableBlock(-606156879, false, enterVar);
        qg exitVar = qg.n;
        exitContent = new ComposableBlock(-1998306392, false, exitVar);
        qg focusVar = qg.o;
        focusContent = new ComposableBlock(-67788084, false, focusVar);
        qg pressVar = qg.p;
        pressContent = new ComposableBlock(1923379424, false, pressVar);
        qg releaseVar = qg.q;
        releaseContent = new ComposableBlock(-401794729, false, releaseVar);
        sg hoverVar = sg.m;
        hoverContent = new ComposableBlock(1780201467, false, hoverVar);
        qg dragVar = qg.r;
        dragContent = new ComposableBlock(243792585, false, dragVar);
        qg dropVar = qg.s;
        dropContent = new ComposableBlock(-865574528, false, dropVar);
        sg idleVar = sg.n;
        idleContent = new ComposableBlock(88729380, false, idleVar);
    }
}
