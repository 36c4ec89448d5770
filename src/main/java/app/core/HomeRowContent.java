/*
 * Supplies the content lambdas for several home-screen rows through one Function3 class. The
 * variant is fixed at construction and picks one of eight bodies, and the three untyped fields
 * carry that body's inputs. Case 0 puts two option buttons into a flow row. Cases 1 to 4 wrap a
 * keyed Box node around a channel list or a section header. Case 5 shows a chip row, case 6 a poll
 * card, and the default case a live-count line. invoke must receive the scope, a Composer and an
 * int of change flags, and the field types must match the variant or the casts throw
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.core.ChipSelection;
import app.core.OptionButtons;
import app.tela.player.mobile.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeRowContent implements Function3 {
    /**
     * Picks the body in invoke. Values 0 to 6 have their own cases and any other value falls
     * through to the default.
     */
    public final int variant;
    /**
     * first, second and third have no fixed type. Each case casts them to its own types, for
     * example case 0 reads first and second as click handlers and third as a FocusRequester.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor for every variant. Note that variant comes last, after the three slot
     * values.
     */
    public HomeRowContent(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Marks a remember slot that has never been written. Case 3, case 4, case 5 and the
        // default case compare rememberedValue() with it, so the first composition always builds a
        // fresh action.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.variant) {
            case 0:
                FlowRowScope flowRowScope = (FlowRowScope) obj;
                // checkNotNullParameter throws at once if the FlowRow scope is null, before any
                // composer call is made.
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                // The body runs unless bits 0x11 of the flags equal exactly 16 and composer.getSkipping() is
                // true; in that case composer.skipToGroupEnd() is called instead. Every case repeats this test.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The first button shows the TV prompt, runs first when clicked and carries
                    // third's FocusRequester, so the caller can move focus onto it.
                    OptionButtons.OptionButton(StringResources_androidKt.stringResource(R.string.mob_ask_tv, composer, 0), (Function0) obj6, FocusRequesterModifierKt.focusRequester(Modifier.Companion, (FocusRequester) obj4), false, false, composer, 0, 24);
                    // The second button shows the phone prompt, runs second when clicked and gets
                    // no modifier.
                    OptionButtons.OptionButton(StringResources_androidKt.stringResource(R.string.mob_ask_phone, composer, 0), (Function0) obj5, null, false, false, composer, 3072, 20);
                } else {
                    // skipToGroupEnd keeps this group's earlier output, so nothing is emitted or
                    // changed while its inputs are unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Builds the Box modifier from the String[] in first and the "livetoday" key.
                    // Cases 2 to 4 do the same with "because", "continue" and "live".
                    Modifier findKey = ContentKeys.findKey((String[]) obj6, "livetoday");
                    // The Box aligns its content top-start and, with false, does not pass the
                    // minimum constraints on to its child.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // composer.getCompoundKeyHash() is read before startReusableNode(), so the group check below compares against
                    // the value from before this node starts.
                    int i = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    // The modifier is resolved before the node opens, but it is applied last of
                    // the setters.
                    Modifier composed = Utils.composed(composer, findKey);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // composer.getInserting() selects building the node with the constructor over calling useNode().
                    // The setters then follow in the same order in each of cases 1 to 4, and
                    // endNode() closes the node after its content.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNodeValue(boxPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.setNodeValue(currentCompositionLocalMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeUpdate = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The group update runs when composer.getInserting() is set or when the remembered value
                    // differs from i.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        // The hash is stored before apply, so the next recomposition with the same
                        // hash finds it equal and skips the setter.
                        composer.updateRememberedValue(Integer.valueOf(i));
                        composer.apply(Integer.valueOf(i), nodeUpdate);
                    }
                    ComposeHelpers.setNodeValue(composed, composer, ComposeUiNode.Companion.getSetModifier());
                    // second must be a HomeNavigator and third a List here. Case 2 takes a
                    // Recommendation as third instead.
                    ChannelRows.renderChannelList((HomeNavigator) obj5, (List) obj4, composer, 0);
                    // Closes the node that startReusableNode opened. The list above is emitted
                    // inside it, so without this call the node nesting would not balance.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Modifier findKey2 = ContentKeys.findKey((String[]) obj6, "because");
                    MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int i2 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier composed2 = Utils.composed(composer, findKey2);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor2 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor2);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNodeValue(boxPolicy2, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.setNodeValue(currentCompositionLocalMap2, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeUpdate2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                        composer.updateRememberedValue(Integer.valueOf(i2));
                        composer.apply(Integer.valueOf(i2), nodeUpdate2);
                    }
                    ComposeHelpers.setNodeValue(composed2, composer, ComposeUiNode.Companion.getSetModifier());
                    // This case renders from a Recommendation and passes 64 instead of 0 as the
                    // final int.
                    ChannelRows.renderChannelListWith((HomeNavigator) obj5, (Recommendation) obj4, composer, 64);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Modifier findKey3 = ContentKeys.findKey((String[]) obj6, "continue");
                    MeasurePolicy boxPolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int i3 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier composed3 = Utils.composed(composer, findKey3);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor3 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor3);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNodeValue(boxPolicy3, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.setNodeValue(currentCompositionLocalMap3, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeUpdate3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                        composer.updateRememberedValue(Integer.valueOf(i3));
                        composer.apply(Integer.valueOf(i3), nodeUpdate3);
                    }
                    ComposeHelpers.setNodeValue(composed3, composer, ComposeUiNode.Companion.getSetModifier());
                    // Looks up the continue-watching title before the remember group opens, so the
                    // lookup is not part of that group.
                    String stringResource = StringResources_androidKt.stringResource(R.string.ui_continue_watching, composer, 0);
                    // The fixed-key replace group brackets the remembered RowAction so that its
                    // slot is found in the same place on each recomposition. endReplaceGroup has
                    // to close it before sectionHeader runs.
                    composer.startReplaceGroup(1630797661);
                    // In this case second holds the ArrayList of items and third the Context.
                    ArrayList arrayList = (ArrayList) obj5;
                    // changedInstance compares by identity, so a new list object with the same
                    // contents still rebuilds the action.
                    boolean changed = composer.changedInstance(arrayList);
                    Context context = (Context) obj4;
                    // The non-short-circuit | makes both change checks run every time. Each check
                    // reads and updates its own composer slot, so the slot order stays the same.
                    boolean changed2 = changed | composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    // A new RowAction is made when the list or context changed, or when the slot
                    // still holds the Composer.Companion.getEmpty() marker. Otherwise the earlier one is reused.
                    if (changed2 || rememberedValue == empty) {
                        // The RowAction gets the list, the int 5 and the context. Case 4 builds
                        // the same kind of object with 6.
                        rememberedValue = new RowAction(arrayList, 5, context);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The remembered value is cast to Function2 and handed to the header as its
                    // action.
                    ContentKeys.sectionHeader(stringResource, (Function2) rememberedValue, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope4, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Modifier findKey4 = ContentKeys.findKey((String[]) obj6, "live");
                    MeasurePolicy boxPolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int i4 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier composed4 = Utils.composed(composer, findKey4);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor4 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor4);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNodeValue(boxPolicy4, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.setNodeValue(currentCompositionLocalMap4, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeUpdate4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                        composer.updateRememberedValue(Integer.valueOf(i4));
                        composer.apply(Integer.valueOf(i4), nodeUpdate4);
                    }
                    ComposeHelpers.setNodeValue(composed4, composer, ComposeUiNode.Companion.getSetModifier());
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.ui_recent_live, composer, 0);
                    composer.startReplaceGroup(1630824587);
                    // Here second is cast to List rather than ArrayList, so any List
                    // implementation works for this variant.
                    List list = (List) obj5;
                    boolean changed3 = composer.changedInstance(list);
                    Context context2 = (Context) obj4;
                    boolean changed4 = changed3 | composer.changedInstance(context2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed4 || rememberedValue2 == empty) {
                        rememberedValue2 = new RowAction(list, 6, context2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    ContentKeys.sectionHeader(stringResource2, (Function2) rememberedValue2, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope5, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    PaddingValues padding = androidx.compose.foundation.layout.PaddingCalls.PaddingValues(12, 0.0f, 2);
                    Arrangement.HorizontalOrVertical spacing = Spacings.spacedBy(8);
                    composer.startReplaceGroup(1367684867);
                    // In this case first is the ArrayList, second the ChipSelection and third a
                    // MutableState.
                    ArrayList arrayList2 = (ArrayList) obj6;
                    boolean changed5 = composer.changedInstance(arrayList2);
                    ChipSelection selection = (ChipSelection) obj5;
                    // changed compares with equals rather than identity, so a different but equal
                    // selection or state object keeps the remembered action.
                    boolean changedInstance = changed5 | composer.changed(selection);
                    MutableState mutableState = (MutableState) obj4;
                    boolean changedInstance2 = changedInstance | composer.changed(mutableState);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == empty) {
                        // The ChannelAction gets all three inputs and the int 7. It becomes the
                        // Function1 given to chip below.
                        rememberedValue3 = new ChannelAction(arrayList2, selection, mutableState, 7);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    composer.endReplaceGroup();
                    // Only padding, spacing and the action are supplied. The other arguments are
                    // null or false.
                    Utils.chip(null, null, padding, spacing, null, null, false, (Function1) rememberedValue3, composer, 24960, 235);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                LazyItemScope lazyItemScope6 = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope6, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // first is the MutableState with the card's boolean, second the MutableState
                    // with the message, and third the MutableState with the paused flag.
                    State state = (MutableState) obj6;
                    int i5 = PollCardKt.Padding;
                    // Reading these states during composition ties this item to them, so a change
                    // to first or second recomposes it. third is read only when the message is
                    // blank.
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    String value = (String) ((MutableState) obj5).getValue();
                    // A blank message is replaced by the paused notice when the list is paused
                    if (StringsKt.isBlank(value)) {
                        // Example: with the message "  " and the paused flag true, the card gets
                        // the paused-list text. With the flag false it gets an empty string.
                        value = ((Boolean) ((MutableState) obj4).getValue()).booleanValue() ? Res.stringOf(R.string.mob_poll_paused_list) : "";
                    }
                    PollCardKt.PollCard(booleanValue, value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                LazyItemScope lazyItemScope7 = (LazyItemScope) obj;
                Intrinsics.checkNotNullParameter(lazyItemScope7, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Fills the count placeholder with the number of channels in first's
                    // ChannelCollection, so 12 channels produce the text for 12.
                    String stringResourceArgs = StringResources_androidKt.stringResource(R.string.ui_count_live, new Object[]{Integer.valueOf(((ChannelCollection) obj6).channels.size())}, composer, 0);
                    composer.startReplaceGroup(1087473684);
                    ChannelCollection channelCollection = (ChannelCollection) obj6;
                    boolean changed6 = composer.changedInstance(channelCollection);
                    // In the default case first is the ChannelCollection, second the Context and
                    // third a String.
                    Context context3 = (Context) obj5;
                    boolean changed7 = changed6 | composer.changedInstance(context3);
                    String str = (String) obj4;
                    // The String is checked with changed, which uses equals, so an equal string
                    // with a different identity does not rebuild the action.
                    boolean changedInstance3 = changed7 | composer.changed(str);
                    Object rememberedValue4 = composer.rememberedValue();
                    // The action is rebuilt when the collection, context or string changed, or
                    // when the slot holds Composer.Companion.getEmpty().
                    if (changedInstance3 || rememberedValue4 == empty) {
                        // ChannelAction here takes the collection, context, string and 10, while
                        // case 5 builds it from its own three inputs and 7.
                        rememberedValue4 = new ChannelAction(channelCollection, context3, str, 10);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    composer.endReplaceGroup();
                    TextSections.renderCount(stringResourceArgs, (Function1) rememberedValue4, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Builds variant 0 directly. The FocusRequester goes into third and the second handler into
     * second, which is where case 0 reads them.
     */
    public HomeRowContent(Function0 function0, FocusRequester focusRequester, Function0 function02) {
        this.variant = 0;
        this.first = function0;
        this.third = focusRequester;
        this.second = function02;
    }
}
