/*
 * Packs eight one-argument callbacks into one Function1. kind picks the branch in invoke, and
 * target holds the captured object that the branch casts and uses. The branches scale a graphics
 * layer from an animated value, set a flag or state, map an episode JSON object into a
 * series-episode entry, format a login error message, test list membership by reference and
 * describe one element of a serial descriptor. kind and target are fixed at construction, so a
 * mismatched pair fails with a ClassCastException on the first call.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.tela.player.LicenseActivity;
import app.tela.player.LoginActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class DispatchLambda implements Function1 {
    /**
     * Values 0 to 7 pick a case; any other value falls through to the default descriptor branch.
     */
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) o;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The State is read once for each axis, so each axis takes the value current at
                // its own read.
                State state = (State) target;
                float floatValue = ((Number) state.getValue()).floatValue();
                graphicsLayer.setScaleX(floatValue);
                graphicsLayer.setScaleY(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                ((yo) target).u = true;
                return Unit.INSTANCE;
            case 2:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) o;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                ScaleAnimation scaleAnimation = (ScaleAnimation) target;
                // A null target leaves the layer at scale 1, so it is not scaled.
                float f = 1.0f;
                if (scaleAnimation != null) {
                    f = ((Number) scaleAnimation.scale.getValue()).floatValue();
                }
                graphicsLayer2.setScaleX(f);
                graphicsLayer2.setScaleY(f);
                return Unit.INSTANCE;
            case 3:
                ((LicenseActivity) target).accepted.setValue((Boolean) o);
                return Unit.INSTANCE;
            case 4:
                JsonObjectBuilder addJsonObject = (JsonObjectBuilder) o;
                Intrinsics.checkNotNullParameter(addJsonObject, "$this$addJsonObject");
                JsonObject ve = (JsonObject) target;
                // A missing id or title becomes an empty string, a missing season or episode
                // becomes 1, and episode is written under the key episode_num; for example,
                // {"id":"7","episode":3} yields id "7", season 1, episode_num 3 and title "".
                String id = JsonExt.optString(ve, "id");
                if (id == null) {
                    id = "";
                }
                JsonElementBuildersKt.put(addJsonObject, "id", id);
                Integer season = JsonExt.optInt(ve, "season");
                JsonElementBuildersKt.put(addJsonObject, "season", season != null ? season.intValue() : 1);
                Integer episode = JsonExt.optInt(ve, "episode");
                JsonElementBuildersKt.put(addJsonObject, "episode_num", episode != null ? episode.intValue() : 1);
                String title = JsonExt.optString(ve, "title");
                if (title == null) {
                    title = "";
                }
                JsonElementBuildersKt.put(addJsonObject, "title", title);
                String url = JsonExt.optString(ve, "url");
                // The container extension is derived from the url, or from an empty string when
                // url is absent.
                JsonElementBuildersKt.put(addJsonObject, "container_extension", EpisodeSource.containerExtension(url != null ? url : ""));
                // info is always an empty object.
                addJsonObject.put("info", new JsonObjectBuilder().build());
                return Unit.INSTANCE;
            case 5:
                LoginProfile profile = (LoginProfile) o;
                int i = LoginActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(profile, "it");
                ((LoginActivity) target).getClass();
                String error = LoginActivity.error(profile);
                // For name "Home", error "timeout" and suffix ".", the result is "Home\ntimeout.".
                return profile.name + "\n" + error + profile.suffix;
            case 6:
                JsonObject item = (JsonObject) o;
                List list = (List) target;
                // matches by identity, not by content
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() == item) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 7:
                int intValue = ((Number) o).intValue();
                PluginGeneratedSerialDescriptor source = (PluginGeneratedSerialDescriptor) target;
                // intValue must be a valid index into names, or the array access throws.
                return source.names[intValue] + ": " + source.getElementDescriptor(intValue).getSerialName();
            default:
                int intValue2 = ((Number) o).intValue();
                SerialDescriptorImpl table = (SerialDescriptorImpl) target;
                // elementNames and elementDescriptors are indexed together, so elementDescriptors must have at least as many entries as elementNames for
                // any index used.
                return table.elementNames[intValue2] + ": " + table.elementDescriptors[intValue2].getSerialName();
        }
    }

    /**
     * Always creates a kind-4 dispatcher whose target is the episode object.
     */
    public DispatchLambda(JsonObject target, EpisodeSource source) {
        this.kind = 4;
        this.target = target;
    }
}
