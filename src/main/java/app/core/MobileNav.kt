package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier

/** Telas do celular que abrem por cima da tela principal. */
sealed interface MobileRoute {
    data class Movie(val vod: VodItem) : MobileRoute

    data class Series(val series: SeriesItem) : MobileRoute

    data class Live(val target: LiveTarget) : MobileRoute

    data object History : MobileRoute

    data object MyList : MobileRoute

    data object Search : MobileRoute
}

/** Pilha de telas do celular; vazia = a tela principal. */
object MobileNav {
    val stack = mutableStateListOf<MobileRoute>()

    @JvmStatic
    fun open(route: MobileRoute) {
        stack.add(route)
    }

    /** Fecha a tela do topo; false se já está na principal. */
    @JvmStatic
    fun back(): Boolean {
        if (stack.isEmpty()) return false
        stack.removeAt(stack.lastIndex)
        return true
    }
}

/** Volta uma tela no celular. */
fun navigateBack() {
    MobileNav.back()
}

/** Mostra a tela do topo da pilha por cima de tudo (nada com a pilha vazia); o voltar do aparelho volta uma tela. */
@Composable
fun MobileNavHost(vm: PlayerViewModel) {
    val route = MobileNav.stack.lastOrNull() ?: return
    BackHandler { navigateBack() }
    Box(Modifier.fillMaxSize().background(AppBackground)) {
        key(MobileNav.stack.size, route) {
            when (route) {
                is MobileRoute.Movie -> MovieDetailsScreen(vm, route.vod)
                is MobileRoute.Series -> SeriesDetailsScreen(vm, route.series)
                is MobileRoute.Live -> LiveChannelScreen(vm, route.target)
                MobileRoute.History -> HistoryScreen()
                MobileRoute.MyList -> MyListScreen(vm)
                MobileRoute.Search -> SearchScreen(vm)
            }
        }
    }
}
