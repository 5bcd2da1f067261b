/*
 * Runs an Android input method that shows a themed keyboard with a scrollable row of font tabs,
 * commits key presses to the focused field, and sometimes overlays a rating prompt or a
 * keyboard-switch hint. onCreate prepares preferences and the input manager, onInitializeInterface
 * builds the symbol layouts, and onCreateInputView builds the letter layouts before
 * initalizeKeyboard inflates the theme's container and tab strip. onStartInput picks a layout from
 * the field's input class into currentKeyboard, and onStartInputView hands it to the view through
 * setCurrentKeyboard. Key callbacks arrive in onKey and onText, which commit text, drive shift and
 * caps lock, switch modes or input methods, and move the cursor for upside-down fonts. selectFont
 * stores the chosen font in StylishFontService.INSTANCE.currentFont.
 */
package fonts.stylishfonts.coolfonts.service

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.InputType
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair

import fonts.stylishfonts.coolfonts.R
import fonts.stylishfonts.coolfonts.activity.SplashActivity
import fonts.stylishfonts.coolfonts.db.PreferenceManager
import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider
import fonts.stylishfonts.coolfonts.db.TinyDB
import fonts.stylishfonts.coolfonts.fonts.Font
import fonts.stylishfonts.coolfonts.fonts.Normal
import fonts.stylishfonts.coolfonts.keyboard.StylishFontService
import fonts.stylishfonts.coolfonts.keyboard.StylishFontsKeyboard
import fonts.stylishfonts.coolfonts.keyboard.StylishFontsKeyboardView

import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Serves as the input method and as the action listener of its own keyboard view, registered in
 * initalizeKeyboard, so presses on the view come back into onKey and onText here.
 */
class StylishFontKeyboardInputService : InputMethodService(), KeyboardView.OnKeyboardActionListener {
    /**
     * Stays null until initalizeKeyboard inflates a container, so code reached before the input
     * view exists must tolerate null.
     */
    var keyboardView: StylishFontsKeyboardView? = null
    private var container: ConstraintLayout? = null
    var imageButton: ImageButton? = null
    private var shareButton: TextView? = null

    private var wordSeparators: String? = null
    private var fontsKeyboard: StylishFontsKeyboard? = null
    /**
     * Built from the same layout resource as fontsKeyboard in onCreateInputView; tab clicks pick
     * it for non-Normal fonts when the language is not "eng".
     */
    private var normalfontsKeyboardStylish: StylishFontsKeyboard? = null
    private var symbolsKeyboard: Keyboard? = null
    private var symbolsShiftedKeyboard: Keyboard? = null
    /**
     * The layout chosen last: onStartInput writes it from the field type, and onStartInputView or
     * onCreateInputView push it onto the view.
     */
    private var currentKeyboard: Keyboard? = null
    private var horizontalScrollView: HorizontalScrollView? = null
    /**
     * One pair per enabled font tab, in tab order; selectFont walks it to restyle the selected and
     * unselected buttons.
     */
    var fontButtons: ArrayList<Pair<Font, Button>> = ArrayList()
    /**
     * isCapsLockOn and lastShiftTime drive double-tap detection in checkToggleCapsLock; a
     * lastShiftTime of 0 means no first tap is pending.
     */
    private var isCapsLockOn = false
    private var lastShiftTime: Long = 0
    private lateinit var inputMethodManager: InputMethodManager
    lateinit var sharedPreferenceProvider: SharedPreferenceProvider
    lateinit var tinyDB: TinyDB
    var rateOverlay: ConstraintLayout? = null
    /**
     * Reassigned to whichever switch overlay was shown last, and only inside container?.let, so it
     * is unset until one of the two show methods runs with a container.
     */
    lateinit var changeKeyboardOverlay: ConstraintLayout
    private var isChangeKeyboardNotificationButton: Button? = null
    var rateNowButton: Button? = null
    var remindMeLaterButton: Button? = null

    /**
     * StylishFontService gets this service as its context before anything else;
     * sharedPreferenceProvider must exist here because onStartInput and onCreateInputView read it.
     */
    override fun onCreate() {
        Log.d("test", "onCreate")
        StylishFontService.INSTANCE.setContext(this)
        wordSeparators = resources.getString(R.string.word_separators)
        sharedPreferenceProvider = SharedPreferenceProvider(this)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        super.onCreate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Does nothing until a container is inflated; a tap on the overlay sets it INVISIBLE, which
     * hides it but keeps its layout space.
     */
    fun showChangeKeyboardOverlayView() {
        container?.let {
            changeKeyboardOverlay = it.findViewById(R.id.keyboard_switch_overlay)
            changeKeyboardOverlay.visibility = View.VISIBLE
            changeKeyboardOverlay.setOnClickListener{
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Like showChangeKeyboardOverlayView, but its button also asks the status bar to expand its
     * notification drawer and then hides the overlay.
     */
    fun showChangeKeyboardNotificationOverlayView() {
        container?.let {
            changeKeyboardOverlay = it.findViewById(R.id.keyboard_switch_notification_overlay)
            changeKeyboardOverlay.visibility = View.VISIBLE
            changeKeyboardOverlay.setOnClickListener{
                it.visibility = View.INVISIBLE
            }
            isChangeKeyboardNotificationButton = changeKeyboardOverlay.findViewById<Button>(R.id.keyboard_switch_notification_button)
            isChangeKeyboardNotificationButton!!.setOnClickListener {
                setExpandNotificationDrawer(true)
                changeKeyboardOverlay.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reaches the status bar through reflection: from JELLY_BEAN_MR1 on it calls
     * expandNotificationsPanel or collapsePanels, before that expand or collapse; any exception,
     * such as a missing class, method or permission, is printed and swallowed, leaving the drawer
     * as it was.
     */
    fun setExpandNotificationDrawer(expand: Boolean) {
        try {
            val statusBarService = getSystemService("statusbar")
            val statusbarManager = Class.forName("android.app.StatusBarManager")
            if (expand) {
                val expand =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) "expandNotificationsPanel" else "expand"
                statusbarManager.getMethod(expand).invoke(statusBarService)
            } else {
                val collapse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) "collapsePanels" else "collapse"
                statusbarManager.getMethod(collapse).invoke(statusBarService)
            }
        } catch (localException: Exception) {
            localException.printStackTrace()
        }
    }
    /**
     * The overlay view is looked up once and then reused. With no stored prompt date (-1) the
     * first call only records now and returns; later calls show the overlay only after 72 hours.
     * Example: recorded at T, a call at T+50h returns early, one at T+80h shows it.
     */
    private fun setupRateOverlayView() {
        container?.let {
            rateOverlay = if(rateOverlay == null) {
                it.findViewById<ConstraintLayout>(R.id.keyboard_rate_overlay)
            } else {
                rateOverlay
            }
            rateOverlay?.isClickable = true
            val date = Date(System.currentTimeMillis())
            Log.d("test", "setupRateOverlayView ${date.time} ${sharedPreferenceProvider.reviewPromptDate.time} ${System.currentTimeMillis() - sharedPreferenceProvider.reviewPromptDate.time}")
            if(sharedPreferenceProvider.reviewPromptDate.time == -1L) {
                sharedPreferenceProvider.reviewPromptDate = date
                return
            } else {
                // Computed as Int: 1000*60*60*72 is 259,200,000, which fits without overflow.
                val time = 1000 * 60 * 60 *72 // 3 days
                if(System.currentTimeMillis() - sharedPreferenceProvider.reviewPromptDate.time < time) {
                    Log.d("test", "less than time ${System.currentTimeMillis() - sharedPreferenceProvider.reviewPromptDate.time}")
                    return
                }
            }
            rateOverlay?.visibility = View.VISIBLE
            rateNowButton = container!!.findViewById<Button>(R.id.rate_now_button)
            rateNowButton?.setOnClickListener{
                // The deprecated Date(year, month, day) counts years from 1900, so this is a
                // far-future date; the elapsed time checked above then stays negative, below the
                // window, and the prompt is not shown again.
                sharedPreferenceProvider.reviewPromptDate =Date(3000,0 ,0)
                rateApp()
                rateOverlay?.visibility = View.GONE
            }
            remindMeLaterButton = container!!.findViewById<Button>(R.id.remind_me_later_button)
            // Stores the date captured at the start of this call, so the 72-hour wait restarts
            // from when the prompt appeared.
            remindMeLaterButton?.setOnClickListener{
                sharedPreferenceProvider.reviewPromptDate = date
                rateOverlay!!.visibility = View.GONE
            }
        }

    }
    /**
     * Opens the store page for this package through the market scheme and falls back to the web
     * page when no app handles that scheme; FLAG_ACTIVITY_NEW_TASK is needed because activities
     * are started from a service context.
     */
    fun rateApp() {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
    /**
     * Inflates the container for the saved theme, with unknown values falling back to
     * key_container, then builds the tab strip in order: the menu image button, the share button,
     * and one button per enabled font. Finally it picks the starting layout from the initial font
     * and language and marks that font selected without animation.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initalizeKeyboard() {
        Log.d("test", "initalizeKeyboard")
        Log.d("test", "initalizeKeyboard == null")
        val theme = PreferenceManager.getInstance().getString("THEME", "THEME1")
        container = if (theme == "THEME1") {
            layoutInflater.inflate(R.layout.key_container, null) as ConstraintLayout
        } else if (theme == "THEME2") {
            layoutInflater.inflate(R.layout.key_container_2, null) as ConstraintLayout
        } else if (theme == "THEME3") {
            layoutInflater.inflate(R.layout.key_container_3, null) as ConstraintLayout
        } else if (theme == "THEME4") {
            layoutInflater.inflate(R.layout.key_container_4, null) as ConstraintLayout
        } else if (theme == "THEME5") {
            layoutInflater.inflate(R.layout.key_container_5, null) as ConstraintLayout
        } else if (theme == "THEME6") {
            layoutInflater.inflate(R.layout.key_container_6, null) as ConstraintLayout
        } else if (theme == "THEME7") {
            layoutInflater.inflate(R.layout.key_container_7, null) as ConstraintLayout
        } else if (theme == "THEME8") {
            layoutInflater.inflate(R.layout.key_container_8, null) as ConstraintLayout
        } else {
            layoutInflater.inflate(R.layout.key_container, null) as ConstraintLayout
        }
        keyboardView = container!!.findViewById<StylishFontsKeyboardView>(R.id.keyboard_view)
        keyboardView?.setOnKeyboardActionListener(this)
        keyboardView?.isPreviewEnabled = false

        val fontTabsLinearLayout: LinearLayout =
            container!!.findViewById<LinearLayout>(R.id.fonts_tabs_linear_layout)
        horizontalScrollView = container!!.findViewById(R.id.horizontal_scroll_view)
        tinyDB = TinyDB(this)


        imageButton = ImageButton(this)
        imageButton!!.setImageResource(R.drawable.ic_more_lines)
        imageButton!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageButton!!.adjustViewBounds = true
        imageButton!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, //fill_parent
            ViewGroup.LayoutParams.MATCH_PARENT //fill_parent
        )
        // backgroundTintList exists only from LOLLIPOP on, so older devices keep the default
        // button background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageButton!!.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorKeyBackground))
        }
        val context = this

        // Opens SplashActivity in a new task, as any activity started from this service must be;
        // onStartInput sets the same listener again on each new field.
        imageButton!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        })
        fontTabsLinearLayout.addView(imageButton)

        @SuppressLint("InflateParams") val v = LayoutInflater.from(this)
            .inflate(R.layout.lay_button, null)
        shareButton = v.findViewById<TextView>(R.id.btn_font)
        shareButton!!.isAllCaps = false
        shareButton!!.background = resources.getDrawable(R.drawable.btn_white)


        // Reads currentInputEditorInfo, so the button's text and action match the field the
        // keyboard is opening for.
        setShareButtonBehavior()


        fontTabsLinearLayout.addView(v)
        // Only fonts enabled in TinyDB under "font_" plus the class canonical name get a tab, in
        // fontOrder order.
        for (font in StylishFontService.INSTANCE.fontOrder) {
            if (tinyDB.getBoolean("font_" + font.javaClass.canonicalName)) {
                @SuppressLint("InflateParams") val view = LayoutInflater.from(this)
                    .inflate(R.layout.lay_button, null)
                val btn = view.findViewById<Button>(R.id.btn_font)
                btn.isAllCaps = false
                // Converts 10dp to pixels for side padding, with bottom padding scaled per font.
                // Example: at density 3.0 px is 30, and an extraPaddingDownFactor of 0.5 gives a
                // bottom padding of 15.
                val px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                btn.setPadding(px, 0, px, (px * font.extraPaddingDownFactor).toInt())
                // Base size 16sp scaled per font; a sizeFactorButton of 1.25 gives 20sp.
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * font.sizeFactorButton)
                btn.text = font.name
                // Normal fonts, or any font under language "eng", use fontsKeyboard; other fonts
                // use normalfontsKeyboardStylish. The tab is then restyled through selectFont and
                // every key redrawn so the keys reflect the new font.
                btn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        view.isSelected = true
                        if(font is Normal) {
                            setCurrentKeyboard(fontsKeyboard)
                        } else {
                            if (sharedPreferenceProvider.language == "eng") {
                                setCurrentKeyboard(fontsKeyboard)
                            } else {
                                setCurrentKeyboard(normalfontsKeyboardStylish)
                            }
                        }
                        selectFont(font, true)
                        keyboardView?.invalidateAllKeys()
                    }
                })
                fontButtons.add(Pair(font, btn))
                fontTabsLinearLayout.addView(view)
            }
        }
        // Applies the same layout rule as the tab clicks to the initial font, so the first layout
        // shown matches the tab that selectFont highlights next.
        if(StylishFontService.INSTANCE.initialFont is Normal) {
            setCurrentKeyboard(fontsKeyboard)
        } else {
            if (sharedPreferenceProvider.language == "eng") {
                setCurrentKeyboard(fontsKeyboard)
            } else {
                setCurrentKeyboard(normalfontsKeyboardStylish)
            }
        }
        selectFont(StylishFontService.INSTANCE.initialFont, false)
    }

    /**
     * Symbol layouts depend only on the theme: THEME1 uses symbols and symbols_shift, every other
     * theme the _2 variants.
     */
    override fun onInitializeInterface() {
        super.onInitializeInterface()
        val theme = PreferenceManager.getInstance().getString("THEME", "THEME1")!!
        if(theme == "THEME1") {
            symbolsKeyboard = Keyboard(this, R.layout.symbols)
            symbolsShiftedKeyboard = Keyboard(this, R.layout.symbols_shift)
        } else {
            symbolsKeyboard = Keyboard(this, R.layout.symbols_2)
            symbolsShiftedKeyboard = Keyboard(this, R.layout.symbols_shift_2)
        }
    }

    /**
     * Letter layouts are rebuilt only when the language is "eng"; otherwise the earlier instances
     * stay. THEME1 uses keyboard_layout, other themes keyboard_layout_2.
     */
    override fun onCreateInputView(): View? {
        val theme = PreferenceManager.getInstance().getString("THEME", "THEME1")!!
        val language = sharedPreferenceProvider.language
        if (language == "eng") {
            if(theme == "THEME1") {
                fontsKeyboard = StylishFontsKeyboard(this, R.layout.keyboard_layout)
                normalfontsKeyboardStylish =
                    StylishFontsKeyboard(this, R.layout.keyboard_layout)
            } else {
                fontsKeyboard = StylishFontsKeyboard(this, R.layout.keyboard_layout_2)
                normalfontsKeyboardStylish =
                    StylishFontsKeyboard(this, R.layout.keyboard_layout_2)
            }
        }
        // Taken before initalizeKeyboard because that call overwrites currentKeyboard with a
        // letter layout.
        val fieldKeyboard = currentKeyboard
        initalizeKeyboard()
        // A field that onStartInput put on the symbols layout keeps it when the view is first made.
        if (fieldKeyboard != null && fieldKeyboard == symbolsKeyboard) setCurrentKeyboard(fieldKeyboard)
        return container!!
    }

    /**
     * Does nothing before shareButton exists. For one specific target package the button commits a
     * handle, elsewhere a share message with the store page; a cursor position of 1 leaves the
     * cursor after the inserted text.
     */
    private fun setShareButtonBehavior() {
        shareButton?.let { btn ->
            if (currentInputEditorInfo.packageName == "com.instagram.android") {
                btn.text = "@fonts"
                btn.setOnClickListener {
                    currentInputConnection.commitText(
                        "@fonts",
                        1
                    )
                }
            } else {
                btn.text = "Share App"
                btn.setTextColor(resources.getColor(R.color.colorKeyText))
                btn.setOnClickListener {
                    currentInputConnection.commitText(
                        "Check out the App at: https://play.google.com/store/apps/details?id=$packageName",
                        1
                    )
                }
            }
        }
    }

    /**
     * The tab whose font equals the argument gets the theme's selected drawable and text colour,
     * with unknown themes using selected1; every other tab is reset to btn_white and colorKeyText.
     * The font becomes currentFont even when no tab matches it.
     */
    fun selectFont(font: Font, animated: Boolean) {
        for (pair in fontButtons) {
            if (pair.first == font) {
                val theme = PreferenceManager.getInstance().getString("THEME", "THEME1")
                if (theme == "THEME1") {
                    pair.second.background = resources.getDrawable(R.drawable.selected1)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyText))
                } else if (theme == "THEME2") {
                    pair.second.background = resources.getDrawable(R.drawable.selected2)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else if (theme == "THEME3") {
                    pair.second.background = resources.getDrawable(R.drawable.selected3)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else if (theme == "THEME4") {
                    pair.second.background = resources.getDrawable(R.drawable.selected4)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else if (theme == "THEME5") {
                    pair.second.background = resources.getDrawable(R.drawable.selected5)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else if (theme == "THEME6") {
                    pair.second.background = resources.getDrawable(R.drawable.selected6)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else if (theme == "THEME7") {
                    pair.second.background = resources.getDrawable(R.drawable.selected7)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else if (theme == "THEME8") {
                    pair.second.background = resources.getDrawable(R.drawable.selected8)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyTextSelected))
                } else {
                    pair.second.background = resources.getDrawable(R.drawable.selected1)
                    pair.second.setTextColor(resources.getColor(R.color.colorKeyText))
                }
                if (horizontalScrollView!!.scrollX <= pair.second.left
                    && horizontalScrollView!!.scrollX + horizontalScrollView!!.width < pair.second.right
                ) {
                    if (animated) {
                        pair.second.right
                    } else {
                        pair.second.right
                    }
                }
            } else {
                pair.second.background = resources.getDrawable(R.drawable.btn_white)
                pair.second.setTextColor(resources.getColor(R.color.colorKeyText))
            }
        }
        StylishFontService.INSTANCE.currentFont = font
    }

    /**
     * A new use is counted only if more than 7 seconds passed since the last one and the view
     * exists. Example: a use recorded at T, then a field at T+5s is not counted, while one at T+9s
     * bumps usedKeyboardCount and may show the rating prompt.
     */
    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        Log.d("test", "onStartInput")

        val time = 1000 * 7 // 7 seconds
        if (System.currentTimeMillis() - sharedPreferenceProvider.lastUsedDate.time > time && container != null) {
            sharedPreferenceProvider.lastUsedDate = Date(System.currentTimeMillis())
            sharedPreferenceProvider.usedKeyboardCount =
                sharedPreferenceProvider.usedKeyboardCount + 1
            setupRateOverlayView()
        }
        // After a keyboard change elsewhere, the font index resets to 0, the input view is rebuilt
        // with the current theme and language, and both flags are cleared so this runs once per
        // change.
        if (sharedPreferenceProvider.isKeyboardChanged()) {
            sharedPreferenceProvider.setCurrentFontIndex(0)
            this.setInputView(onCreateInputView())
            sharedPreferenceProvider.setKeyboardUnlocked(false)
            sharedPreferenceProvider.setKeyboardChanged(false)
        }
        imageButton?.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@StylishFontKeyboardInputService, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this@StylishFontKeyboardInputService.startActivity(intent)
        })
        setShareButtonBehavior()
        // Number, datetime and phone fields get the symbols layout and all other classes the font
        // layout; the choice is only stored here and is applied in onStartInputView.
        // updateShiftKeyState checks the layout on the view, which at this point is still the one
        // shown before.
        attribute?.let {
            when (attribute.inputType and InputType.TYPE_MASK_CLASS) {

                InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_DATETIME, InputType.TYPE_CLASS_PHONE -> currentKeyboard =
                    symbolsKeyboard
                InputType.TYPE_CLASS_TEXT -> {
                    currentKeyboard = fontsKeyboard
                    updateShiftKeyState(attribute)
                }
                else -> {
                    currentKeyboard = fontsKeyboard
                    updateShiftKeyState(attribute)
                }
            }
            updateShiftKeyState(attribute)
        }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // Hands the keyboard that onStartInput chose for the field's type on to the view.
        setCurrentKeyboard(currentKeyboard)
    }

    /**
     * Returns early without an input connection. Other codes are committed as their character,
     * upper-cased under caps lock or shift: primaryCode 97 commits "a", or "A" when shifted.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val inputConnection = currentInputConnection ?: return
        Log.d("test", "onKey $primaryCode")
        when (primaryCode) {
            Keyboard.KEYCODE_DELETE -> handleBackspace()
            Keyboard.KEYCODE_SHIFT -> handleShift()
            Keyboard.KEYCODE_DONE -> keyDownUp(KeyEvent.KEYCODE_ENTER)
            StylishFontsKeyboard.KEYCODE_LANGUAGE_SWITCH -> handleLanguageSwitch()
            // From either symbols layout this returns to fontsKeyboard; from any other layout it
            // shows the unshifted symbols layout.
            Keyboard.KEYCODE_MODE_CHANGE -> {
                val k: Keyboard? = keyboardView?.keyboard
                if (k != null && (k == symbolsKeyboard || k == symbolsShiftedKeyboard)) {
                    fontsKeyboard?.let {
                        setCurrentKeyboard(it)
                        return
                    }
                }
                symbolsKeyboard?.let { symbolsKeyboard ->
                    symbolsKeyboard.isShifted = false
                    setCurrentKeyboard(symbolsKeyboard)
                }
            }
            // Code 10 is the newline character, sent as an Enter key event like KEYCODE_DONE.
            10 -> keyDownUp(KeyEvent.KEYCODE_ENTER)
            else -> {
                if (isCapsLockOn || this.keyboardView!!.keyboard.isShifted) {
                    inputConnection.commitText(primaryCode.toChar().toString().uppercase(Locale.getDefault()), 1)
                } else {
                    inputConnection.commitText(primaryCode.toChar().toString(), 1)
                }
                // Auto-shift is recomputed only on fontsKeyboard, and all keys are redrawn so a
                // shift change shows up.
                if (keyboardView!!.keyboard == fontsKeyboard) {
                    updateShiftKeyState( currentInputEditorInfo)
                    keyboardView!!.invalidateAllKeys()
                }

                // For upside-down fonts the cursor steps left after each commit, so new text lands
                // before old: typing a then b gives "b|a" and then "|ba".
                if (StylishFontService.INSTANCE.currentFont.isUpsideDown) {
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
                }
                if (isWordSeparator(primaryCode)) {
                    // Update the automatic shift after a word separator
                    updateShiftKeyState( currentInputEditorInfo)
                }
            }
        }
    }
    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    /**
     * Commits the whole text as one unit, then, as in onKey, steps left once for upside-down fonts
     * and refreshes auto-shift.
     */
    override fun onText(text: CharSequence?) {
        val inputConnection = currentInputConnection
        if (inputConnection == null) {
            return
        }
        inputConnection.commitText(text, 1)
        if (StylishFontService.INSTANCE.currentFont.isUpsideDown) {
            inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
            inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
        }
        updateShiftKeyState( currentInputEditorInfo)
    }

    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeUp() {}
    override fun swipeDown() {}

    /**
     * Keeps the recorded layout and the view's layout in step; before the view exists only the
     * field changes.
     */
    private fun setCurrentKeyboard(keyboard: Keyboard?) {
        currentKeyboard = keyboard
        keyboardView?.keyboard = keyboard
    }

    /**
     * Tries the system switch first, the service's own method from P on, otherwise the input
     * manager with the window token; when no switch is offered it shows a hint overlay, the
     * navigation-button one if a navigation bar is detected, else the notification one.
     */
    private fun handleLanguageSwitch() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && shouldOfferSwitchingToNextInputMethod()){
            switchToNextInputMethod(false)
        } else if (inputMethodManager.shouldOfferSwitchingToNextInputMethod(token)) {
            inputMethodManager.switchToNextInputMethod( token,false)
        }
        else if (hasNavigationKeyboardSwitchButton()) {
            showChangeKeyboardOverlayView()
        } else {
            showChangeKeyboardNotificationOverlayView()
        }
    }

    /**
     * Taken from the service's input window; null before that window exists.
     */
    private val token: IBinder?
        get() {
            val dialog = window
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    return window.attributes.token
                }
            }
            return null
        }

    /**
     * For upside-down fonts the cursor is first moved right so DEL removes the character typed
     * last: "|ba" becomes "b|a" and then "|a".
     */
    private fun handleBackspace() {
        if (StylishFontService.INSTANCE.currentFont.isUpsideDown) {
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
        }
        keyDownUp(KeyEvent.KEYCODE_DEL)
        updateShiftKeyState( currentInputEditorInfo)
    }

    /**
     * Sends a matching down and up event so the field sees one full key press.
     */
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }

    /**
     * Throws if called before onCreate has loaded wordSeparators; membership is checked by the
     * code's single character.
     */
    fun isWordSeparator(code: Int): Boolean {
        val separators: String = wordSeparators ?: throw ExceptionInInitializerError("wordSeparators")
        return separators.contains(code.toChar().toString())
    }

    /**
     * Treats a gap of more than 125 pixels between the real display size and the usable size in
     * either dimension as an on-screen navigation bar. Example: a real height of 2400 against a
     * usable 2232 gives 168, so it returns true. A non-WindowManager service also yields true.
     */
    fun hasNavigationKeyboardSwitchButton(): Boolean {
        val windowManager = getSystemService(Context.WINDOW_SERVICE)

        if(windowManager !is WindowManager) return true

        val display: Display = windowManager.defaultDisplay

        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val realHeight = realMetrics.heightPixels
        val realWidth = realMetrics.widthPixels


        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        return realWidth - width > 125 || realHeight - height > 125
    }
    /**
     * Acts only while the view shows one of the two letter layouts; shift is on under caps lock or
     * when the field's caps mode at the cursor is nonzero, while symbol layouts stay unchanged.
     */
    private fun updateShiftKeyState( attr: EditorInfo?) {
        if (attr != null && normalfontsKeyboardStylish != null && keyboardView!= null && normalfontsKeyboardStylish == keyboardView!!.keyboard) {
            val caps = if (currentInputEditorInfo != null && currentInputEditorInfo.inputType != InputType.TYPE_NULL) {
                currentInputConnection.getCursorCapsMode(attr.inputType)
            } else 0
            normalfontsKeyboardStylish?.isShifted = isCapsLockOn || caps != 0
        } else if (attr != null && normalfontsKeyboardStylish != null && keyboardView!= null && keyboardView!!.keyboard == fontsKeyboard) {
            val caps = if (currentInputEditorInfo != null && currentInputEditorInfo.inputType != InputType.TYPE_NULL) {
                currentInputConnection.getCursorCapsMode(attr.inputType)
            } else 0
            fontsKeyboard?.isShifted = isCapsLockOn || caps != 0
        }
    }

    /**
     * Returns early if any of the three layouts is missing. On letter layouts shift toggles, held
     * on by caps lock; on symbols it swaps between the plain and shifted symbol layouts.
     */
    private fun handleShift() {
        if (normalfontsKeyboardStylish == null || symbolsKeyboard == null || symbolsShiftedKeyboard == null) return
        if (keyboardView?.keyboard == normalfontsKeyboardStylish) {
            checkToggleCapsLock()
            keyboardView?.let {
                it.isShifted = isCapsLockOn || !it.isShifted
            }
        } else if (keyboardView?.keyboard == fontsKeyboard) {
            checkToggleCapsLock()
            keyboardView?.let {
                it.isShifted = isCapsLockOn || !it.isShifted
            }
        } else if (currentKeyboard == symbolsKeyboard) {
            symbolsKeyboard?.isShifted = true
            setCurrentKeyboard(symbolsShiftedKeyboard)
            symbolsShiftedKeyboard?.isShifted = true
        } else if (currentKeyboard == symbolsShiftedKeyboard) {
            symbolsKeyboard?.isShifted = false
            setCurrentKeyboard(symbolsKeyboard)
            symbolsShiftedKeyboard?.isShifted = false
        }
    }

    /**
     * A second press within 400 ms toggles caps lock, a press while caps lock is on turns it off,
     * and any other press starts a new wait. Example: presses at 1000 and 1300 ms turn it on, a
     * press at 2000 ms turns it off.
     */
    private fun checkToggleCapsLock() {
        val now = System.currentTimeMillis()
        if (lastShiftTime + 400 > now) {
            isCapsLockOn = !isCapsLockOn
            lastShiftTime = 0
        } else if(isCapsLockOn) {
            isCapsLockOn = false
            lastShiftTime = 0
        } else {
            lastShiftTime = now
        }
    }

    private fun hasSoftBottomButtons(): Boolean {
        return false
    }
}
