/*
 * Interns the nine cells of a 3x3 grid: the static block builds each once and of returns that
 * shared instance, so equal row and column mean the same object.
 */
package unnamed;

/**
 * One cell of the 3x3 pattern grid, by row and column from 0 to 2.
 */
public final class PatternCell {
    private static final PatternCell[][] CELLS = new PatternCell[3][3];

    static {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                CELLS[i][j] = new PatternCell(i, j);
            }
        }
    }

    public int row;
    public int column;

    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static PatternCell of(int row, int column) {
        // Row or column outside 0 to 2 throws ArrayIndexOutOfBoundsException rather than returning
        // null.
        return CELLS[row][column];
    }

    public static int rowOf(PatternCell cell) {
        return cell.row;
    }

    public static int columnOf(PatternCell cell) {
        return cell.column;
    }
}
