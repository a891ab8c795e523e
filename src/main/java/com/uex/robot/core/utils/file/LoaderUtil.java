/*
 * An empty subclass of LoadingUtils; its inherited statics share the one dialog.
 */
package com.uex.robot.core.utils.file;

public class LoaderUtil extends LoadingUtils {}
