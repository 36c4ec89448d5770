// Stand-in for androidx.compose.material3.Typography: headline and caption are its headlineSmall and bodySmall.
package app.core

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias TextStyles = Typography

val Typography.headline: TextStyle get() = headlineSmall

val Typography.caption: TextStyle get() = bodySmall
