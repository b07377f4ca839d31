// Stand-in for the host (teach-pendant UI): lays out a form on a grid.
package com.ur.swing;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builds a form row by row on a grid of columns {@value #COLUMN_WIDTH} pixels wide. Components
 * are placed from left to right in the current row; {@link #end()} moves to the start of the next
 * row. A row that stays empty becomes a gap of {@value #ROW_GAP} pixels. Nothing is shown until
 * {@link #setOnPanel(JPanel)}.
 */
public class FormBuilder {

    static final int COLUMN_WIDTH = 40;
    static final int ROW_GAP = 10;
    static final int BUTTON_ROW_PADDING = 12;

    private final List<Cell> cells = new ArrayList<Cell>();
    private int row;
    private int column;

    /** Ends the current row. */
    public FormBuilder end() {
        return end(1);
    }

    /** Moves down the given number of rows, to the first column. */
    public FormBuilder end(int rows) {
        row += rows;
        column = 0;
        return this;
    }

    /** Leaves the given number of columns empty. */
    public FormBuilder spacer(int columns) {
        GridBagConstraints constraints = newConstraints();
        constraints.gridwidth = columns;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0;
        return place(Box.createHorizontalStrut(columns * COLUMN_WIDTH), constraints);
    }

    public FormBuilder label(JLabel label, PanelConstraints... panelConstraints) {
        return component(label, panelConstraints);
    }

    /** Places the component at the current position, one column wide unless a constraint says otherwise. */
    public FormBuilder component(JComponent component, PanelConstraints... panelConstraints) {
        GridBagConstraints constraints = newConstraints();
        for (PanelConstraints panelConstraint : panelConstraints) {
            panelConstraint.apply(constraints);
        }
        return place(component, constraints);
    }

    /** Replaces the panel's content with the form. */
    public void setOnPanel(JPanel panel) {
        panel.removeAll();
        panel.setLayout(new GridBagLayout());
        BitSet usedRows = new BitSet();
        for (Cell cell : cells) {
            panel.add(cell.component, cell.constraints);
            int height = Math.max(1, cell.constraints.gridheight);
            usedRows.set(cell.constraints.gridy, cell.constraints.gridy + height);
        }
        for (int emptyRow = usedRows.nextClearBit(0); emptyRow < row; emptyRow = usedRows.nextClearBit(emptyRow + 1)) {
            GridBagConstraints gap = newConstraints();
            gap.gridy = emptyRow;
            gap.gridx = 0;
            panel.add(Box.createVerticalStrut(ROW_GAP), gap);
        }
        // Takes the remaining height, so the form stays at the top of the panel.
        GridBagConstraints filler = newConstraints();
        filler.gridy = Math.max(row, usedRows.length());
        filler.gridx = 0;
        filler.weighty = 1;
        panel.add(Box.createVerticalGlue(), filler);
        panel.revalidate();
        panel.repaint();
    }

    private FormBuilder place(Component component, GridBagConstraints constraints) {
        constraints.gridx = column;
        constraints.gridy = row;
        cells.add(new Cell(component, constraints));
        if (constraints.gridwidth > 0) {
            column += constraints.gridwidth;
        }
        return this;
    }

    private static GridBagConstraints newConstraints() {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1;
        constraints.insets = new Insets(2, 2, 2, 2);
        return constraints;
    }

    /**
     * Placement options of a component.
     */
    public enum PanelConstraints {
        /** Centred in its cells, at its preferred size. */
        CENTER {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.NONE;
            }
        },
        SPAN_2_ROWS {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.gridheight = 2;
            }
        },
        SPAN_3_COLUMNS {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.gridwidth = 3;
            }
        },
        SPAN_5_COLUMNS {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.gridwidth = 5;
            }
        },
        SPAN_7_COLUMNS {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.gridwidth = 7;
            }
        },
        /** Up to the end of the row. */
        SPAN_COLUMNS {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.gridwidth = GridBagConstraints.REMAINDER;
            }
        },
        /** A row of button height. */
        BUTTON_ROW {
            @Override
            void apply(GridBagConstraints constraints) {
                constraints.ipady = BUTTON_ROW_PADDING;
            }
        };

        abstract void apply(GridBagConstraints constraints);
    }

    private static final class Cell {
        private final Component component;
        private final GridBagConstraints constraints;

        private Cell(Component component, GridBagConstraints constraints) {
            this.component = component;
            this.constraints = constraints;
        }
    }
}
