/*
 * Starts the real app through the StartedApp rule and checks the nested navigation. The activity's
 * primary navigation fragment holds the main screen as its own primary fragment, and that screen's
 * child container shows HomeFragment with the home button selected. The test then prints every
 * visible text and draws the decor view into a PNG.
 */
package com.zalvonix.suryanamaskarcounter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvonix.suryanamaskarcounter.home.HomeFragment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The README's start: the real MainApplication, MainActivity, its texts and a screenshot in target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule val app = StartedApp()

    @Test
    fun startsOnTheHomeTab() {
        val activity = app.start().get()
        assertTrue(activity.application is MainApplication)
        val main = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(main.childFragmentManager.findFragmentById(R.id.child_fragment_container) is HomeFragment)
        assertTrue(activity.findViewById<View>(R.id.home_button).isSelected)

        val root = activity.window.decorView
        texts(root).forEach { println("text: $it") }
        // The size comes from the decor view after setup laid it out, and createBitmap throws on a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality value of 100 is ignored.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not shown drops its whole subtree. Children are read depth-first in
        // order, and only non-empty TextView text is kept, buttons included.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
