package app.extensions

import android.widget.ImageView
import helpers.ViewUtils

/** Shows the asset at [path]; a missing asset leaves the image unset. */
fun ImageView.loadOrElse(path: String) = ViewUtils.loadAssetImage(this, path)
