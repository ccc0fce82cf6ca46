/*
 * Declares an activity class that adds nothing to AppCompatActivity.
 */
package com.melledor.core.ui.lidar

import androidx.appcompat.app.AppCompatActivity

class MyLidarActivity : AppCompatActivity()
