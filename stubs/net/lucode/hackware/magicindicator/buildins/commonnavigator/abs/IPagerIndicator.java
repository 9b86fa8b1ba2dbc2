/*
 * Stand-in for the MagicIndicator library's IPagerIndicator: the type the adapter returns.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
