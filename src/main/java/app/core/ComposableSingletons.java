package app.core;

/**
 * Each holder is built once at class load and shared by every caller. Each gets its own fixed int
 * and false, unlike the true passed where RowsContent builds holders on each call. The third
 * argument mixes sg and qg sources, so each field's source type must match what its users expect.
 */
public abstract class ComposableSingletons {
    public static final mg fadeInContent;
    public static final mg fadeOutContent;
    public static final mg slideInContent;
    public static final mg slideOutContent;
    public static final mg scaleInContent;
    public static final mg scaleOutContent;
    public static final mg expandContent;
    public static final mg shrinkContent;
    public static final mg enterContent;
    public static final mg exitContent;
    public static final mg focusContent;
    public static final mg pressContent;
    public static final mg releaseContent;
    public static final mg hoverContent;
    public static final mg dragContent;
    public static final mg dropContent;
    public static final mg idleContent;

    static {
        sg fadeInVar = sg.l;
        fadeInContent = new mg(946618805, false, fadeInVar);
        sg fadeOutVar = sg.o;
        fadeOutContent = new mg(1170570088, false, fadeOutVar);
        sg slideInVar = sg.p;
        slideInContent = new mg(361929951, false, slideInVar);
        qg slideOutVar = qg.t;
        slideOutContent = new mg(900573492, false, slideOutVar);
        sg scaleInVar = sg.q;
        scaleInContent = new mg(1300439183, false, scaleInVar);
        sg scaleOutVar = sg.r;
        scaleOutContent = new mg(1257764116, false, scaleOutVar);
        qg expandVar = qg.u;
        expandContent = new mg(-755669613, false, expandVar);
        sg shrinkVar = sg.s;
        shrinkContent = new mg(-488406696, false, shrinkVar);
        qg enterVar = qg.m;
        enterContent = new mg(-606156879, false, enterVar);
        qg exitVar = qg.n;
        exitContent = new mg(-1998306392, false, exitVar);
        qg focusVar = qg.o;
        focusContent = new mg(-67788084, false, focusVar);
        qg pressVar = qg.p;
        pressContent = new mg(1923379424, false, pressVar);
        qg releaseVar = qg.q;
        releaseContent = new mg(-401794729, false, releaseVar);
        sg hoverVar = sg.m;
        hoverContent = new mg(1780201467, false, hoverVar);
        qg dragVar = qg.r;
        dragContent = new mg(243792585, false, dragVar);
        qg dropVar = qg.s;
        dropContent = new mg(-865574528, false, dropVar);
        sg idleVar = sg.n;
        idleContent = new mg(88729380, false, idleVar);
    }
}
