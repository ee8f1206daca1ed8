// Titanium SDK stand-in: the base of a module.
package org.appcelerator.kroll;

public class KrollModule extends KrollProxy
{
}
