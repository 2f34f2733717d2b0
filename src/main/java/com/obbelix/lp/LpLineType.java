/*
 * Selects whether drawLine runs along a row or down a column.
 */
package com.obbelix.lp;

public enum LpLineType {
  HORIZONTAL,
  VERTICAL;
}
