package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.jvm.functions.Function2;

/** As seções da tela inicial: o modificador de cada uma (pela chave) e a seção com título. */
public final class ContentKeys {
    private ContentKeys() {
    }

    /** Largura toda, marcada com a chave da seção ("home:<chave>"). */
    public static Modifier findKey(String[] labels, String key) {
        return TestTagKt.testTag(SizeKt.fillMaxWidth(Modifier.Companion, 1f), "home:" + key);
    }

    public static void sectionHeader(String title, Function2 content, Composer composer, int changed) {
        HomeUi.SectionHeader(title, content, composer, changed);
    }
}
