/*
 * Compose function for the main activity's content, with two modes chosen by flags. Any non-zero
 * mode wraps a fresh mode-0 instance in the app theme. Mode 0 emits a full-size background box
 * holding the main screen, then shows the confirm prompt, info prompt, overlay and device-mode
 * dialog as state allows. Each callback is remembered per activity instance, so recompositions
 * pass the same objects until the activity changes. Every start call must be matched by its end
 * call, and the group keys must stay fixed, because the composer matches slots by this structure.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.tela.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainContentComposable implements Function2 {
    public final int flags;
    public final MainActivity activity;

    public MainContentComposable(MainActivity activity, int flags) {
        this.flags = flags;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        Object result = Unit.INSTANCE;
        switch (this.flags) {
            case 0:
                {
                    Composer composer = (Composer) c;
                    // The low two bits equal to 2, together with a skipping composer, mean the
                    // previous output can be reused and the body is skipped.
                    if ((((Number) o).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = androidx.compose.foundation.FoundationCalls.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                                AppColors.BACKGROUND, ComposeUi.BACKGROUND_SHAPE);
                        // Aligns to the top start and does not propagate minimum constraints to
                        // the children.
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(SharedConstants.TOP_START, false);
                        int hash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = AppHelpers.composedModifier(composer, modifier);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // A new node is created when inserting, and the existing one is reused
                        // otherwise. The setters below then push the measure policy, locals, key
                        // hash and modifier onto it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setNodeValue(policy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeHelpers.setNodeValue(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is applied only on insert or when it differs from the
                        // remembered value, which avoids a redundant node update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            composer.updateRememberedValue(Integer.valueOf(hash));
                            composer.apply(Integer.valueOf(hash), setHash);
                        }
                        ComposeHelpers.setNodeValue(materialized, composer, ComposeUiNode.Companion.getSetModifier());

                        MainActivity activity = this.activity;
                        MainViewModel viewModel = activity.getMainViewModel();
                        // Each replace group has a fixed key so the remembered value inside it
                        // lines up across recompositions.
                        composer.startReplaceGroup(360395095);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object openLogin = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (activityChanged || openLogin == empty) {
                            // Wraps the activity's openLogin(String) as the one-argument callback
                            // that the main screen receives.
                            MethodRef openLoginCallback = new MethodRef(1, activity, MainActivity.class, "openLogin",
                                    "openLogin(Ljava/lang/String;)V", 0, 6);
                            composer.updateRememberedValue(openLoginCallback);
                            openLogin = openLoginCallback;
                        }
                        CallableRef loginRef = (CallableRef) openLogin;
                        composer.endReplaceGroup();
                        ComposeUi.mainScreen(viewModel, (Function1) loginRef, composer, 0);
                        // The node ends here, so the prompts and dialog below are emitted after
                        // the box as its siblings, not inside it.
                        composer.endNode();

                        composer.startReplaceGroup(-68800924);
                        // The flag is read on each composition, so the prompt appears only while
                        // the view model reports it as visible.
                        if ((Boolean) activity.getMainViewModel().confirmPromptVisible.getValue()) {
                            composer.startReplaceGroup(-68798879);
                            boolean changed = composer.changedInstance(activity);
                            Object first = composer.rememberedValue();
                            if (changed || first == empty) {
                                // The two prompt callbacks are the same action class with codes 0
                                // and 1. The code decides what each one does.
                                first = new MainActivityAction(activity, 0);
                                composer.updateRememberedValue(first);
                            }
                            Function0 firstAction = (Function0) first;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-68797887);
                            boolean changed2 = composer.changedInstance(activity);
                            Object second = composer.rememberedValue();
                            if (changed2 || second == empty) {
                                second = new MainActivityAction(activity, 1);
                                composer.updateRememberedValue(second);
                            }
                            Function0 secondAction = (Function0) second;
                            composer.endReplaceGroup();
                            HomeUi.ConfirmPrompt(firstAction, secondAction, composer, 0);
                        }
                        composer.endReplaceGroup();

                        composer.startReplaceGroup(-68794309);
                        if ((Boolean) activity.getMainViewModel().infoPromptVisible.getValue()) {
                            composer.startReplaceGroup(-68792419);
                            boolean changed = composer.changedInstance(activity);
                            Object dismiss = composer.rememberedValue();
                            if (changed || dismiss == empty) {
                                // Code 2 is the info prompt's only callback, passed in as the
                                // dismiss action.
                                dismiss = new MainActivityAction(activity, 2);
                                composer.updateRememberedValue(dismiss);
                            }
                            Function0 dismissAction = (Function0) dismiss;
                            composer.endReplaceGroup();
                            HomeUi.InfoPrompt(dismissAction, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // The overlay is emitted whether or not either prompt is showing.
                        ComposeHelpers.overlayContent(0, composer);

                        // This visibility flag belongs to the activity, not the view model. Codes
                        // 3, 4 and 5 become the TV, phone and dismiss callbacks.
                        if ((Boolean) activity.actionsDialogVisible.getValue()) {
                            composer.startReplaceGroup(-68784762);
                            boolean changed = composer.changedInstance(activity);
                            Object first = composer.rememberedValue();
                            if (changed || first == empty) {
                                first = new MainActivityAction(activity, 3);
                                composer.updateRememberedValue(first);
                            }
                            Function0 onTv = (Function0) first;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-68781930);
                            boolean changed2 = composer.changedInstance(activity);
                            Object second = composer.rememberedValue();
                            if (changed2 || second == empty) {
                                second = new MainActivityAction(activity, 4);
                                composer.updateRememberedValue(second);
                            }
                            Function0 onPhone = (Function0) second;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-68779529);
                            boolean changed3 = composer.changedInstance(activity);
                            Object third = composer.rememberedValue();
                            if (changed3 || third == empty) {
                                third = new MainActivityAction(activity, 5);
                                composer.updateRememberedValue(third);
                            }
                            Function0 onDismiss = (Function0) third;
                            composer.endReplaceGroup();
                            AppHelpers.DeviceModeDialog(onTv, onPhone, onDismiss, composer, 0);
                        }
                    }
                    return result;
                }

            default:
                {
                    Composer composer1 = (Composer) c;
                    if ((3 & ((Number) o).intValue()) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                    } else {
                        // The fixed key 1348944484 identifies the wrapped lambda in the composer.
                        // The new instance uses mode 0, so the theme's content is the full main
                        // screen.
                        AppTheme.apply(ComposeUi.composableLambda(1348944484,
                                new MainContentComposable(this.activity, 0), composer1), composer1, 6);
                    }
                    return result;
                }
        }
    }
}
