/*
 * Declares an app-specific FileProvider subclass that adds no behaviour of its own.
 */
package com.quaranix.a35.scottsight.utils

import androidx.core.content.FileProvider

class GeneralFileProvider : FileProvider()
