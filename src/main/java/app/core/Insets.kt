package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape with its four corner radii in dp (a benefit row's outline). */
class Insets(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) :
    Shape by RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
