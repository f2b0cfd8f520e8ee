package com.quaranix.a35.scottsight.extensions

/**
 * @param [EVERY_TIME] will keep shown requests to the user no matter how many times
 * @param [EVERY_TIME_UNTIL_NEVER_ASK_AGAIN] will keep shown requests to the user until user chooses never ask again
 * @param [FIRST_TIME_ONLY] will keep shown requests to the user only first time or if permission is granted
 */
enum class RequestFrequency
{
	// requestPermission branches only on FIRST_TIME_ONLY; every value is also passed on to
	// PermissionDialogs.
	EVERY_TIME,
	EVERY_TIME_UNTIL_NEVER_ASK_AGAIN,
	FIRST_TIME_ONLY
}
