package display.ui

import androidx.appcompat.app.AppCompatDelegate
import app.settings.DisplayTheme
import app.settings.PrefsStore
import com.zalvonix.suryanamaskarcounter.databinding.DisplayBinding

/**
 * Stores the tapped theme under the key getTheme reads, applies it and re-marks the rows.
 */
class ThemeClickListener(private val binding: DisplayBinding) : (DisplayTheme) -> Unit {
    override fun invoke(theme: DisplayTheme) {
        // apply writes in the background, but the in-memory prefs change at once, so the rebind
        // below reads the new theme.
        PrefsStore.prefs.edit().putString("displayTheme", theme.name).apply()
        AppCompatDelegate.setDefaultNightMode(theme.type)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
