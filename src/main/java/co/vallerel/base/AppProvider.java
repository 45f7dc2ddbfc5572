/*
 * Empty FileProvider subclass that inherits all of its behavior unchanged.
 */
package co.vallerel.base;

import androidx.core.content.FileProvider;

public class AppProvider extends FileProvider {

}
