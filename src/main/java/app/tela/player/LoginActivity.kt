/*
 * Runs the login screen: it fills the DNS, user and password fields from LocalStore, signs in
 * through Session.login, and shows the device's registration block (QR image, Mac, key, license
 * line) plus a short list of the account's playlists from Session.current(). A PollController,
 * started in onStart, gets pollPlaylists as its work. Each result updates knownIds and knownKeys,
 * redraws through refreshDisplay, and may apply a new or first valid playlist, open
 * LicenseActivity or show a reason. The busy flag, changed only by setBusy, stops a second attempt
 * from starting while one runs. Success goes through launchMain, which stops the poller and clears
 * the task.
 */
package app.tela.player

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.AppContexts
import app.core.AppUi
import app.core.Device
import app.core.Drawables
import app.core.Hosts
import app.core.LocalStore
import app.core.LoginProfile
import app.core.Playlist
import app.core.PlaylistEntry
import app.core.PlaylistRequest
import app.core.PollController
import app.core.PollResult
import app.core.Res
import app.core.Scopes
import app.core.Session
import app.core.SessionInfo
import app.core.SessionStore
import app.core.ThemeRes
import app.tela.player.mobile.R
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Tela de login: campos DNS/usuário/senha, bloco de registro (QR, Mac/Chave,
// licença) e a lista de cadastros da conta, acompanhada por um monitor na rede.

class LoginActivity : Activity() {
    /**
     * Every lateinit view is assigned in onCreate right after setContentView, before
     * refreshDisplay or any listener can read it.
     */
    private lateinit var dns: EditText; private lateinit var user: EditText; private lateinit var pass: EditText
    private lateinit var login: Button; private lateinit var error: TextView; private lateinit var progress: ProgressBar
    // Bloco de registro / QR
    private lateinit var qr: ImageView; private lateinit var qrMsg: TextView
    private lateinit var macText: TextView; private lateinit var keyText: TextView
    private lateinit var licLine: TextView
    /**
     * Nullable and always used through ?., so a layout without R.id.portal still works.
     */
    private var portal: Button? = null
    private lateinit var pollBox: View; private lateinit var pollMsg: TextView; private lateinit var pollRetry: Button
    // Lista de cadastros
    private lateinit var plBox: View; private lateinit var plMsg: TextView; private lateinit var plList: LinearLayout
    // Assinatura dos cadastros já desenhados, para não redesenhar à toa.
    // Inclui o ativo e se há pedido pendente.
    private var lastCombined: String? = null
    /**
     * Request left in SessionStore by another screen, read once in onCreate. When it is present,
     * it changes the list signature, isFailing, whether plBox is visible, and the 30-second
     * resubmission in refreshPlaylistsIfStale.
     */
    private var pending: PlaylistRequest? = null
    /**
     * Set to the time of onCreate, so the first resubmission of pending comes at least 30 s after
     * the screen opens.
     */
    private var lastRefresh = 0L
    /**
     * True while the Session.submit launched by refreshPlaylistsIfStale runs. It is reset in
     * finally, so a submit that throws does not block later tries.
     */
    private var refreshing = false
    /**
     * While true, tryLogin, applyPlaylist and onPlaylistClick return at once, and pollPlaylists
     * returns OK without touching state.
     */
    private var busy = false
    private var anchored = false
    // Botão extra criado ao lado/abaixo do "Entrar".
    private var m3uButton: Button? = null
    // Na TV o botão extra fica na mesma linha do "Entrar".
    private var m3uInline = false
    private var lastForm = Triple("", "", "")
    private var lastCredentials = Pair("", "")

    /**
     * Main-dispatcher scope, so coroutines can touch views right after their suspending Session
     * calls. SupervisorJob keeps one failed child from cancelling the others. The scope is
     * cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Controlador do monitor de cadastros na rede.
    private val poller = PollController(scope, ::showPollPaused) { pollPlaylists() }

    // IDs já vistos, para não confundir cadastros antigos com novos.
    private val knownIds = HashSet<String>()
    // Assinatura de cada cadastro (url+user+senha). Um id igual com
    // assinatura diferente conta como cadastro mudado.
    private val knownKeys = HashMap<String, String>()
    // A primeira leitura só marca o que já existe.
    private var playlistsLoaded = false
    // Se já houve a decisão de entrar sozinho.
    private var autoSelected = false
    // Último endereço do QR carregado, para não recarregar a imagem à toa.
    private var lastQr: String? = null
    /**
     * Holds only the back-key dialog, so a second one is not opened while it shows, and it is
     * dismissed in onDestroy.
     */
    private var dialog: AlertDialog? = null

    /**
     * The base context is wrapped with AppContexts.wrap. The same helper's apply is called again
     * in onCreate and after each configuration change.
     */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(AppContexts.wrap(newBase))
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppContexts.apply(this)
    }

    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        AppContexts.apply(this)
        // Device.setup runs before the first Device.isTv check, which picks the layout below and
        // again decides the TV sizing and the inline button.
        Device.setup(this)
        setContentView(if (Device.isTv(this)) R.layout.activity_login_tv else R.layout.activity_login)
        ThemeRes.applyTo(this)
        dns = findViewById(R.id.dns); user = findViewById(R.id.user); pass = findViewById(R.id.pass)
        login = findViewById(R.id.login)
        error = findViewById(R.id.error); progress = findViewById(R.id.progress)
        qr = findViewById(R.id.qr); qrMsg = findViewById(R.id.qr_msg)
        macText = findViewById(R.id.mac); keyText = findViewById(R.id.key)
        licLine = findViewById(R.id.lic_line)
        portal = findViewById(R.id.portal)
        pollBox = findViewById(R.id.poll_box); pollMsg = findViewById(R.id.poll_msg)
        // Retry restarts the poller with true, the same argument onStart passes when there is no
        // session.
        pollRetry = findViewById(R.id.poll_retry); pollRetry.setOnClickListener { poller.start(true) }
        plBox = findViewById(R.id.pl_box); plMsg = findViewById(R.id.pl_msg); plList = findViewById(R.id.pl_list)
        // Pedido de cadastro deixado por outra tela: mostra o aviso na lista.
        pending = SessionStore.pending
        lastRefresh = System.currentTimeMillis()
        pending?.let {
            plMsg.text = getString(R.string.login_pl_noresp, it.title.ifBlank { hostOf(it.url) })
            plMsg.isVisible = true
            plBox.isVisible = true
        }
        // Campos com o cadastro já guardado.
        val (savedDns, savedUser, savedPass) = LocalStore.load()
        // LocalStore.load returns a triple. Its first element, the saved DNS, is also checked in
        // pollPlaylists to allow automatic entry.
        dns.setText(savedDns); user.setText(savedUser); pass.setText(savedPass)
        // Motivo exibido em outra tela, reexibido aqui.
        intent.getStringExtra("message")?.takeIf { it.isNotBlank() }?.let(::showError)
        // Qualquer edição esconde o erro obsoleto.
        Scopes.bindWatcher(dns) { error.isVisible = false }
        Scopes.bindWatcher(user) { error.isVisible = false }
        Scopes.bindWatcher(pass) { error.isVisible = false }
        login.setOnClickListener { tryLogin() }
        if (Device.isTv(this)) {
            // The sizes below are dp values multiplied by density and truncated by toInt. For
            // example, 12 dp at density 2.0 becomes 24 px.
            val d = resources.displayMetrics.density
            findViewById<View?>(R.id.form_scroll)?.let { form ->
                // Margem em volta do bloco todo.
                (form.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    lp.topMargin = (12 * d).toInt(); lp.bottomMargin = lp.topMargin
                    // The params are assigned back so the view applies the changed margins.
                    form.layoutParams = lp
                }
                (form as? ViewGroup)?.getChildAt(0)?.setPadding(
                    (22 * d).toInt(),
                    (18 * d).toInt(),
                    (22 * d).toInt(),
                    (18 * d).toInt()
                )
                // Campos e botão mais altos na TV.
                for (v in listOf<TextView>(dns, user, pass, login)) {
                    // Views without layout params are skipped by continue.
                    val lp = v.layoutParams ?: continue
                    lp.height = (50 * d).toInt()
                    // Only the three fields get the 8 dp gap below them; the login button keeps
                    // its own margin.
                    if (v !== login) (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin = (8 * d).toInt()
                    v.layoutParams = lp
                }
            }
        }
        // Botão extra no mesmo pai do "Entrar".
        (login.parent as? ViewGroup)?.let { col ->
            val d = resources.displayMetrics.density
            // This button is built in code, not in the layout. generateViewId gives it an id so
            // the nextFocus links below can refer to it. A click only moves focus to the DNS
            // field.
            val btn = Button(this).apply {
                id = View.generateViewId()
                text = getString(R.string.login_use_m3u); isAllCaps = false; textSize = 16f
                setTextColor(ContextCompat.getColorStateList(context, R.color.button_text))
                background = Drawables.get(context, R.drawable.button_bg); stateListAnimator = null
                isFocusable = true
                setOnClickListener { dns.requestFocus() }
            }
            val loginLp = login.layoutParams as? ViewGroup.MarginLayoutParams
            if (Device.isTv(this)) {
                // Na TV o botão fica na mesma linha do "Entrar".
                val index = col.indexOfChild(login)
                // The height is read before removal because login gets new LinearLayout params in
                // the row. On TV this is the 50 dp set above when that loop ran.
                val height = login.layoutParams.height
                // login must leave col first, because Android rejects adding a view that still has
                // a parent.
                col.removeView(login)
                val row = LinearLayout(this)
                row.orientation = LinearLayout.HORIZONTAL
                // Width 0 with weight 1 for both buttons splits the row's width equally between
                // them.
                row.addView(login, LinearLayout.LayoutParams(0, height, 1f))
                val btnLp = LinearLayout.LayoutParams(0, height, 1f)
                btnLp.leftMargin = (12 * d).toInt()
                row.addView(btn, btnLp)
                btn.maxLines = 1
                btn.ellipsize = TextUtils.TruncateAt.END
                val rowLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rowLp.topMargin = loginLp?.topMargin ?: 0
                rowLp.leftMargin = loginLp?.leftMargin ?: 0
                rowLp.rightMargin = loginLp?.rightMargin ?: 0
                // The row goes in at login's former index with login's outer margins, so it takes
                // login's place in the column.
                col.addView(row, index, rowLp)
                // D-pad links: right from login reaches the extra button and left returns. Up from
                // the button follows login's up target. Down is copied only when login had one
                // set.
                login.nextFocusRightId = btn.id
                btn.nextFocusLeftId = login.id
                btn.nextFocusUpId = login.nextFocusUpId
                if (login.nextFocusDownId != View.NO_ID) btn.nextFocusDownId = login.nextFocusDownId
                m3uInline = true
            } else {
                // On phones the button is full width, 50 dp tall, and placed right after login in
                // the same column.
                val btnLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * d).toInt())
                btnLp.topMargin = (10 * d).toInt()
                btnLp.leftMargin = loginLp?.leftMargin ?: 0
                btnLp.rightMargin = loginLp?.rightMargin ?: 0
                col.addView(btn, col.indexOfChild(login) + 1, btnLp)
                // The button takes login's old down target before login's down is pointed at the
                // button. Swapping these two lines would make the button point down to itself.
                if (login.nextFocusDownId != View.NO_ID) btn.nextFocusDownId = login.nextFocusDownId
                login.nextFocusDownId = btn.id
                btn.nextFocusUpId = login.id
            }
            m3uButton = btn
        }
        portal?.setOnClickListener {
            // The portal URL is read from the current session at click time, and a blank URL does
            // nothing. runCatching swallows the exception thrown when no app can open the link.
            val url = Session.current()?.portal.orEmpty()
            if (url.isNotBlank()) runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }

        val showPass = findViewById<ImageView>(R.id.show_pass)
        showPass.setOnClickListener {
            // `visible` is true when the password is masked now. In that case the mask is removed
            // and the icon is selected; the next click masks it again.
            val visible = pass.transformationMethod is PasswordTransformationMethod
            pass.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of the text after the transformation changes.
            pass.setSelection(pass.text.length)
            showPass.isSelected = visible
        }

        // Marca os cadastros da sessão já existente como vistos.
        Session.current()?.let(::seedKnown)
        // seedKnown sets playlistsLoaded, so playlists present now are never reported as new by
        // pollPlaylists.
        refreshDisplay()
        // Focus order: with a pending request, the first usable playlist row. Otherwise the first
        // blank field among dns, user and pass, or else login.
        var focused: View? = if (pending != null) findPlaylistRow() else null
        focused = focused ?: when { dns.text.isNullOrBlank() -> dns; user.text.isNullOrBlank() -> user; pass.text.isNullOrBlank() -> pass; else -> login }
        focused.requestFocus()
        // Playlist pedida por outra tela: abre já o fluxo de licença para ela.
        val pendingId = AppUi.pendingPlaylistId
        // Cleared before use, so the id is taken only once, even if openLicense returns early
        // because the activity is finishing.
        AppUi.pendingPlaylistId = null
        if (pendingId != null) openLicense(pendingId)
        Session.current()
    }

    /**
     * The poller runs only between onStart and onStop. start gets true when there is no current
     * session.
     */
    override fun onStart() { super.onStart(); poller.start(Session.current() == null) }
    override fun onStop() { poller.stop(); super.onStop() }
    override fun onDestroy() {
        dialog?.dismiss()
        // Same closing steps as launchMain. Cancelling the scope afterwards also cancels any
        // login, delete or submit coroutine still running.
        poller.closed = true
        poller.stop()
        scope.cancel()
        super.onDestroy()
    }

    // Volta a tela ao estado normal depois de uma tentativa.
    private fun resetAfterAttempt() {
        // Seeds again from the current session, so playlists that arrived during the attempt are
        // not treated as new at the next poll. Then it redraws and clears busy, which also moves
        // focus to login.
        Session.current()?.let(::seedKnown)
        refreshDisplay()
        setBusy(false)
    }

    private fun launchMain() {
        // Clearing the stored request keeps it from being shown again the next time this screen
        // opens.
        SessionStore.pending = null
        poller.closed = true
        poller.stop()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("fresh_login", true)
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task with earlier
        // activities removed; finish() also ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun tryLogin() {
        if (busy) return
        error.isVisible = false
        setBusy(true)
        scope.launch {
            // The trimmed field values are read on the main thread before suspending. A false
            // result keeps the screen and shows the generic failure text.
            val ok = Session.login(dns.text.toString().trim(), user.text.toString().trim(), pass.text.toString().trim())
            if (ok) launchMain() else { resetAfterAttempt(); showError(getString(R.string.mob_login_register_fail)) }
        }
    }

    // Aplica um cadastro: preenche os campos e tenta entrar com ele.
    private fun applyPlaylist(p: Playlist) {
        if (busy) return
        error.isVisible = false
        // The fields are filled before activation, so they keep the playlist's values even when
        // activation fails.
        dns.setText(p.url); user.setText(p.user); pass.setText(p.password)
        setBusy(true)
        scope.launch {
            if (Session.activate(p)) launchMain() else { resetAfterAttempt(); showError(getString(R.string.mob_login_register_fail)) }
        }
    }

    // Monitor na rede dos cadastros.
    private suspend fun pollPlaylists(): PollResult {
        // busy is checked both before and after fetch, because an attempt may start while fetch is
        // suspended. In that case the result is dropped, including the knownIds updates.
        // isFinishing is checked after fetch for the same reason.
        if (busy) { return PollResult.OK }
        val go = Session.fetch()
        if (busy || isFinishing) return PollResult.OK
        // A null fetch redraws, which shows the no-connection state when there is no session, may
        // resubmit pending, and reports ERROR.
        if (go == null) {
            refreshDisplay()
            refreshPlaylistsIfStale()
            return PollResult.ERROR
        }
        // Cadastro novo = id nunca visto, ou visto mas com assinatura mudada.
        // A primeira leitura não conta.
        var agora: Playlist? = null
        // Example after seeding A and B: the fetch returns A unchanged, B with a new password, and
        // a new C. A is not new. B is changed, so agora = B. C is recorded but not chosen, because
        // agora is already set. Only the first change per poll is acted on.
        for (p in go.playlists) {
            val juntou = knownIds.add(p.id)
            val key = playlistKey(p)
            val mudou = !juntou && knownKeys[p.id] != null && knownKeys[p.id] != key
            knownKeys[p.id] = key
            // On a first poll with nothing seeded, playlistsLoaded is false, so everything is
            // recorded but nothing is chosen.
            if ((juntou || mudou) && playlistsLoaded && agora == null) {
                agora = p
            }
        }
        playlistsLoaded = true
        refreshDisplay()
        // Entrada automática quando ainda não há DNS guardado.
        if (!autoSelected && !busy && LocalStore.load().first.isBlank()) {
            autoSelected = true
            val alvo = go.playlists.firstOrNull { it.id == go.activeId && it.valid }
                ?: go.playlists.firstOrNull { it.valid }
            if (alvo != null) {
                Toast.makeText(this, getString(R.string.mob_login_received, alvo.name), Toast.LENGTH_LONG).show()
                // Returns at once, so the same poll does not also handle agora.
                applyPlaylist(alvo); return PollResult.OK
            }
            val baixa = go.playlists.firstOrNull { it.id == go.activeId && Scopes.needsLicense(go, it) }
                ?: go.playlists.firstOrNull { Scopes.needsLicense(go, it) }
            if (baixa != null) {
                openLicense(baixa.id); return PollResult.OK
            }
        }
        // Nada novo = não mexe na tela.
        val p = agora ?: run { refreshPlaylistsIfStale(); return PollResult.OK }
        val name = p.name
        // A new valid playlist shows a toast and is applied. One needing a license opens
        // LicenseActivity. Otherwise its reason, or the default text when the reason is blank, is
        // shown as the error.
        if (p.valid) {
            Toast.makeText(this, getString(R.string.mob_login_received, name), Toast.LENGTH_LONG).show()
            applyPlaylist(p)
        } else if (Scopes.needsLicense(go, p)) {
            openLicense(p.id)
        } else {
            val motivo = p.reason.ifBlank { getString(R.string.mob_login_not_available) }
            showError(getString(R.string.mob_login_received_reason, name, motivo))
        }
        return PollResult.OK
    }

    // Reenvia o pedido pendente, no máximo a cada 30 s.
    private fun refreshPlaylistsIfStale() {
        val p = pending
        if (p == null) {
            return
        }
        // Example: with lastRefresh at 10 000 and now at 35 000, the gap of 25 000 is under 30
        // 000, so nothing is sent. At 40 000 it submits and sets lastRefresh to 40 000. The
        // timestamp is set before launching, so a failing submit still waits 30 s.
        val now = System.currentTimeMillis(); if (busy || refreshing || now - lastRefresh < 30000L) return; lastRefresh = now
        refreshing = true
        scope.launch {
            try { Session.submit(p) } finally { refreshing = false }
        }
    }

    /**
     * Marks every playlist as known without choosing any, and sets playlistsLoaded so that later
     * unseen ids count as new.
     */
    private fun seedKnown(go: SessionInfo) {
        for (p in go.playlists) {
            knownIds.add(p.id)
            knownKeys[p.id] = playlistKey(p)
        }
        playlistsLoaded = true
    }

    /**
     * Disables login, swaps its text, and shows the progress bar. Clearing busy also moves focus
     * to login.
     */
    private fun setBusy(b: Boolean) { busy = b; login.isEnabled = !b; login.text = getString(if (b) R.string.mob_connecting else R.string.login_button); progress.isVisible = b; if (!b) login.requestFocus() }
    private fun showPollPaused(paused: Boolean) { pollBox.isVisible = paused }

    // Reconstrói o bloco de registro com o estado atual: QR, Mac/Chave e licença.
    private fun refreshDisplay() {
        // With no session: placeholder Mac and key, the no-connection message, and a license line
        // chosen by httpCode (409 gives the Mac-in-use text, anything else the generic failure).
        // The portal is disabled, and the list is not rebuilt, so old rows stay.
        val go = Session.current()
        if (go == null) {
            macText.text = "—"; keyText.text = "—"
            qrMsg.text = getString(R.string.mob_no_connection_tela); qrMsg.isVisible = true
            val code = Session.httpCode.value
            showLicense(if (code == 409) getString(R.string.mob_login_mac_in_use, Res.stringOf(R.string.data_msg_409)) else getString(R.string.mob_login_register_fail))
            portal?.isEnabled = false
            return
        }
        macText.text = go.mac; keyText.text = go.key
        val q = go.qrUrl
        // Coil loads only when the address changes. The loading text is hidden only by the success
        // listener.
        if (!q.isBlank() && q != lastQr) {           // só recarrega o QR se o endereço mudou
            lastQr = q
            qrMsg.text = getString(R.string.mob_loading); qrMsg.isVisible = true
            qr.load(q) {
                crossfade(false)
                listener(onSuccess = { _, _ -> qrMsg.isVisible = false })
            }
        }
        // Blocked takes precedence over expired. Otherwise the text is empty, which hides the line
        // through showLicense.
        val lic = when {
            go.blocked -> getString(R.string.mob_device_blocked)
            go.status?.code == "expired" -> Session.expiryText(go)
            else -> ""
        }
        showLicense(lic)
        portal?.isEnabled = !go.portal.isBlank()
        rebuildPlaylists(go)
    }

    // Redesenha a lista de cadastros só quando a assinatura muda.
    private fun rebuildPlaylists(go: SessionInfo) {
        // Example entry: "7:Casa:" + url, user and password on separate lines + ":true:false",
        // followed by "#" + activeId + "#false". A change in any of these, in the active id or in
        // pending redraws the list; changes to other fields do not.
        val sig = go.playlists.joinToString("|") { "${it.id}:${it.name}:${playlistKey(it)}:${it.valid}:${it.isFailing()}" } +
            "#" + go.activeId + "#" + (pending != null)
        if (sig == lastCombined) return
        lastCombined = sig
        // Focus is noted before removeAllViews, because removing the rows drops it.
        val hadFocus = plList.findFocus() != null
        plList.removeAllViews()
        val d = resources.displayMetrics.density
        // Sort keys: failing and active 0, failing 1, active 2, others 3. sortedWith is stable, so
        // equal keys keep fetch order.
        val sorted = go.playlists.sortedWith(compareBy { (if (it.isFailing()) 0 else 2) + (if (it.id == go.activeId) 0 else 1) })
        val tv = Device.isTv(this)
        // TV shows 1 card and phone 3. Above the limit a "see all" entry is added; for example, 5
        // playlists on a phone give 3 rows plus "see all" with 5.
        val limit = if (tv) 1 else 3
        // Na TV os cartões ficam numa linha só, com o "ver todos" ao lado.
        val row: LinearLayout? = if (tv && sorted.size > limit) {
            LinearLayout(this).also {
                it.orientation = LinearLayout.HORIZONTAL
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.bottomMargin = (6 * d).toInt()
                plList.addView(it, lp)
            }
        } else null
        for (p in if (sorted.size > limit) sorted.take(limit) else sorted) {
            val tags = buildList {
                if (p.id == go.activeId) add(getString(R.string.login_pl_tag_default))
                if (p.isFailing()) add(getString(R.string.login_pl_tag_fail))
                if (!p.valid) add(getString(R.string.login_pl_tag_off))
            }
            val name = p.name.ifBlank { hostOf(p.url) }
            // Link entries show the M3U label and host; others show host and user.
            val detail = if (p.kind == "link") "${getString(R.string.link_kind_m3u)} · ${hostOf(p.url)}"
            else hostOf(p.url) + " · " + p.user
            val text = SpannableStringBuilder()
            text.append(name, StyleSpan(Typeface.BOLD), 0)
            if (tags.isNotEmpty()) {
                text.append("  ·  " + tags.joinToString(" · "), ForegroundColorSpan(AppUi.color(this, R.color.pl_tag)), 0)
            }
            text.append("\n")
            text.append(detail, RelativeSizeSpan(0.85f), 0)
            val item = TextView(this)
            item.text = text
            item.setTextColor(AppUi.color(this, R.color.text))
            item.textSize = 15f
            item.maxLines = 2
            item.ellipsize = TextUtils.TruncateAt.END
            item.background = Drawables.get(this, R.drawable.pl_row_bg)
            item.isFocusable = true
            item.isClickable = true
            val ph = (14 * d).toInt(); val pv = (9 * d).toInt()
            item.setPadding(ph, pv, ph, pv)
            // findPlaylistRow reads this tag, so only rows not matching the pending request can
            // take focus.
            item.tag = if (p.isFailing()) "fail" else "ok"
            item.setOnClickListener { onPlaylistClick(p) }
            item.setOnLongClickListener { onPlaylistClick(p); true }
            if (row != null) {
                // Weights of 1.6 against 1 give the card about 62% of the row (1.6 / 2.6) and "see
                // all" the rest.
                row.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.6f))
                continue
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.bottomMargin = (6 * d).toInt()
            plList.addView(item, lp)
        }
        if (sorted.size > limit) {
            val all = TextView(this)
            all.text = getString(R.string.login_pl_all, sorted.size)
            all.setTextColor(AppUi.color(this, R.color.pl_tag))
            all.textSize = 15f
            all.setTypeface(all.typeface, Typeface.BOLD)
            all.gravity = Gravity.CENTER
            all.background = Drawables.get(this, R.drawable.pl_row_bg)
            all.isFocusable = true
            all.isClickable = true
            val ph = (14 * d).toInt(); val pv = (9 * d).toInt()
            all.setPadding(ph, pv, ph, pv)
            all.setOnClickListener {
                // The dialog lists every playlist of the session at click time, in that list's
                // order, so `which` indexes that same list.
                val list = Session.current()?.playlists ?: return@setOnClickListener
                AlertDialog.Builder(this)
                    .setItems(list.map { it.name.ifBlank { hostOf(it.url) } }.toTypedArray<CharSequence>()) { _, which -> onPlaylistClick(list[which]) }
                    .setNegativeButton(R.string.mob_cancel, null).show()
            }
            if (row != null) {
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                lp.leftMargin = (8 * d).toInt()
                row.addView(all, lp)
            } else {
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.bottomMargin = (6 * d).toInt()
                plList.addView(all, lp)
            }
        }
        // The box is hidden only when there are no playlists and no pending request.
        plBox.visibility = if (go.playlists.isEmpty() && pending == null) View.GONE else View.VISIBLE
        if (hadFocus) {
            // Focus goes back to the first usable row, or to login when there is none.
            val target: View = findPlaylistRow() ?: login
            runCatching { target.requestFocus() }
        }
    }

    private fun showLicense(text: String) { licLine.text = text; licLine.isVisible = !text.isBlank() }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A back key opens the choice dialog unless it is already showing. The TV option records
        // the choice and recreates, so the layout is picked again. The other option and cancel do
        // nothing. The event is still passed to super.
        if (Device.isBackKey(this, event) && !isFinishing && dialog?.isShowing != true) {
            val ask = AlertDialog.Builder(this)
                .setTitle(R.string.mob_ask_title)
                .setMessage(getString(R.string.mob_ask_text) + "\n\n" + getString(R.string.mob_ask_hint))
                .setPositiveButton(R.string.mob_ask_tv) { _, _ -> Device.choose(this, true); recreate() }
                .setNegativeButton(R.string.mob_ask_phone) { _, _ -> }
                .setOnCancelListener { }
                .create()
            dialog = ask
            ask.show()
            // The positive button gets focus so a D-pad can reach it; runCatching guards the call.
            runCatching { ask.getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus() }
        }
        return super.dispatchKeyEvent(event)
    }

    // Um toque de verdade na tela marca o aparelho como tocado.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a touchscreen ACTION_DOWN counts, so D-pad, mouse and later move events never set
        // Device.touched.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && ev.isFromSource(InputDevice.SOURCE_TOUCHSCREEN)) {
            Device.touched = true
        }
        return super.dispatchTouchEvent(ev)
    }

    // Primeira linha de cadastro utilizável (tag "ok"), também dentro da linha da TV.
    private fun findPlaylistRow(): View? {
        // Looks at direct children and one level inside them (the TV row) and returns the first
        // view tagged "ok".
        for (i in 0 until plList.childCount) {
            val v = plList.getChildAt(i)
            if (v.tag == "ok") return v
            if (v is ViewGroup) for (j in 0 until v.childCount) (v.getChildAt(j).takeIf { it.tag == "ok" })?.let { return it }
        }
        return null
    }

    // Cadastro igual ao pedido pendente (mesmo host e usuário).
    private fun Playlist.isFailing() = pending?.let { Hosts.normalize(this.url) == Hosts.normalize(it.url) && this.user.trim() == it.user } ?: false

    /**
     * Does nothing once finishing. Otherwise it passes the playlist id as the "playlist" extra.
     */
    private fun openLicense(id: String) { if (isFinishing) return; error.isVisible = false; startActivity(Intent(this, LicenseActivity::class.java).putExtra("playlist", id)) }

    // Menu do cadastro: usar ou apagar.
    fun onPlaylistClick(p: Playlist) {
        if (busy) return
        val name = p.name.ifBlank { hostOf(p.url) }
        AlertDialog.Builder(this).setTitle(name)
            .setItems(arrayOf<CharSequence>(getString(R.string.login_pl_use), getString(R.string.login_pl_delete)))
            { _, which ->
                when (which) {
                    0 -> applyPlaylist(p)
                    1 -> scope.launch { Session.deletePlaylist(p.id); refreshDisplay() }
                }
            }
            .setNegativeButton(R.string.mob_cancel, null).show()
    }

    private fun showError(text: String) { error.text = text; error.isVisible = true }

    // Host de uma URL (sem esquema/caminho), só para o rótulo.
    private fun hostOf(url: String) = url.substringAfter("://").substringBefore('/')

    /**
     * Trimmed url, user and password joined by newlines. The key feeds knownKeys and the list
     * signature, so a password change alone marks a playlist as changed.
     */
    private fun playlistKey(p: Playlist) = p.url.trim() + "\n" + p.user.trim() + "\n" + p.password.trim()

    // Menu de cadastro de DialogClickHandler: "usar" e a confirmação de "apagar".
    fun openPlaylist(p: PlaylistEntry) = applyPlaylist(p as Playlist)
    /**
     * Unlike applyPlaylist, it does not check busy.
     */
    fun deletePlaylist(p: PlaylistEntry) { scope.launch { Session.deletePlaylist(p.id); refreshDisplay() } }

    companion object {
        // Lido por DispatchLambda antes de error(); sem outro uso.
        const val DEFAULT_STATE = 0

        // Motivo de um cadastro que não pode ser usado; vazio quando pode.
        @JvmStatic
        fun error(profile: LoginProfile): String =
            if (profile.playlist.valid) "" else profile.playlist.reason.ifBlank { Res.stringOf(R.string.mob_login_not_available) }
    }
}
