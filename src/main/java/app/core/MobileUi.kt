/*
 * Shared colors and building blocks for the phone screens. Text and plurals can be read outside
 * composition, and playback positions are formatted as clock text. The composables are small
 * pieces the screens combine: a poster loaded in the background, a top bar with back and actions,
 * a progress bar, and full-width empty, loading and error states. The error state reuses the
 * accent button. Posters keep the loaded bitmap in state keyed by the URL, so changing the URL
 * starts a fresh load and clears the old image.
 */
package app.core

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.AppInfo
import app.tela.player.mobile.R
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

// Cores das telas do celular (as mesmas de res/values/colors.xml).
val AppBackground = Color(0xFF101418)
/**
 * Card color, also the background shown behind a poster until its image arrives.
 */
val AppCard = Color(0xFF1E252C)
val AppTextPrimary = Color(0xFFEDEFF2)
val AppTextSecondary = Color(0xFFA9B1BA)
val AppAccent = Color(0xFF2E6BD6)
val AppOutline = Color(0xFF3A434D)

/** Texto dos recursos fora da composição (passa por Res.stringOf). */
fun appString(resId: Int, vararg args: Any?): String = Res.stringOf(resId, *args)

/** Plural dos recursos fora da composição. */
fun appQuantityString(resId: Int, quantity: Int, vararg args: Any?): String =
    AppInfo.appContext.resources.getQuantityString(resId, quantity, *args)

/** Posição do player como h:mm:ss, ou m:ss abaixo de uma hora. */
fun formatPlaybackTime(ms: Long): String {
    // Whole seconds; a negative ms becomes 0 and any leftover ms is dropped. Example: 3725000 ms
    // gives 3725 s, h=1, m=2, s=5, "1:02:05"; 125000 ms gives "2:05".
    val total = (ms / 1000).coerceAtLeast(0)
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** Imagem do painel carregada pelo coil; sem endereço, enquanto carrega ou se falhar mostra o título. */
@Composable
fun PosterImage(url: String?, title: String, modifier: Modifier = Modifier, fallbackTextSize: TextUnit = 14.sp) {
    val context = LocalContext.current
    // Keyed by url, so a new url resets the bitmap to null and the title shows until the new image
    // arrives.
    val bitmap = remember(url) { mutableStateOf<ImageBitmap?>(null) }
    if (!url.isNullOrBlank()) {
        // Keyed by url: a url change cancels the running load and starts another; a blank or null
        // url never loads.
        LaunchedEffect(url) {
            // Hardware bitmaps are turned off so the decoded drawable is a regular bitmap before
            // conversion.
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
            // Any result other than success, such as an error, gives null and leaves the title
            // fallback in place.
            val drawable: Drawable? = (context.imageLoader.execute(request) as? SuccessResult)?.drawable
            bitmap.value = drawable?.toBitmap()?.asImageBitmap()
        }
    }
    Box(modifier.background(AppCard), contentAlignment = Alignment.Center) {
        val image = bitmap.value
        if (image != null) {
            // Crop fills the whole box, cutting the edges instead of leaving gaps.
            Image(image, contentDescription = title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            // Fallback title: at most three centered lines, line height 1.2 times the size (14.sp
            // gives 16.8.sp), ellipsis past that.
            Text(
                title,
                Modifier.padding(6.dp),
                color = AppTextSecondary,
                fontSize = fallbackTextSize,
                lineHeight = fallbackTextSize * 1.2f,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/** Barra do topo: voltar, título e ações à direita. */
@Composable
fun ScreenTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.mob_back), tint = AppTextPrimary)
        }
        // weight(1f) gives the title all width left after the back button and actions, cutting
        // long titles with an ellipsis.
        Text(
            title,
            Modifier.weight(1f),
            color = AppTextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Actions come after the weighted title, so they sit at the right edge.
        actions()
    }
}

/** Barra fina de progresso (0 a 1). */
@Composable
fun WatchProgressBar(progress: Float, modifier: Modifier = Modifier) {
    // Translucent track at full width; the accent bar is drawn over it.
    Box(modifier.fillMaxWidth().height(4.dp).background(Color(0x66000000))) {
        // The fraction is clamped: 0.25 fills a quarter, 1.3 fills all, -0.2 shows no bar.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(4.dp).background(AppAccent))
    }
}

/**
 * Button in the accent color with primary text; the retry in ErrorMessage uses it.
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = AppAccent, contentColor = AppTextPrimary)) {
        Text(text)
    }
}

/**
 * Centered secondary text in a full-width box with 32dp padding; it does not fill the height.
 */
@Composable
fun EmptyMessage(text: String) {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, color = AppTextSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Uses the same full-width 32dp-padded box as EmptyMessage and ErrorMessage.
 */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppAccent)
    }
}

/** Mensagem de erro com o botão de tentar de novo. */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = AppTextSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        // The retry label comes from resources; onRetry is passed straight to the button.
        PrimaryButton(stringResource(R.string.mob_retry), onClick = onRetry)
    }
}

/** Fileira horizontal com título. */
@Composable
fun ContentRail(title: String, content: LazyListScope.() -> Unit) = SectionHeader(title) {
    // contentPadding insets the first and last items by 12dp while items still scroll to the
    // edges; 10dp between items.
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // content runs in the LazyRow scope, so callers add items with item or items.
        content()
    }
}
