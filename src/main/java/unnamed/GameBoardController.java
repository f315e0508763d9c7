/*
 * Runs a tile-linking puzzle: the player picks two cells, BoardEngine looks for a path joining
 * them, and a matched pair becomes EMPTY. The controller owns a BoardEngine for the grid, a
 * TileGrid hint helper built over that same grid, and a GameSolver for timing, scoring, hints and
 * game end. Events go to the GamePlayer listener when one is set. selectPiece drives selection,
 * applyConnection applies a match and checks both end conditions, findHintPair scans for any pair
 * that can be linked, and refreshBoard reshuffles until such a pair exists or the attempts run
 * out.
 */
package unnamed;

/**
 * 游戏桌面控制器
 */
public class GameBoardController {

  public GamePlayer listener;
  /** 游戏桌面模型 */
  public GameState boardModel;
  public int moveCount; // 移动的步数
  public int starsFound;
  public GameSolver solver;

  public BoardEngine board; // 游戏桌面
  /**
   * Null while nothing is selected. The next valid pick is then treated as the first cell of a
   * pair.
   */
  public GridCell selectedCell = null;

  /** 提示助手 */
  public TileGrid hintHelper = null;
  /** 正在等待的提示 */
  public TilePair pendingMove = null;

  public GameBoardController(GameState boardModel, GamePlayer listener) {
    this.boardModel = boardModel;
    this.listener = listener;
    this.moveCount = 0;
    this.starsFound = 0;
    this.solver = new GameSolver(boardModel, listener);
    this.board = new BoardEngine(boardModel);
    // The hint helper wraps the same grid array that BoardEngine returns.
    this.hintHelper = new TileGrid(board.getGrid(), boardModel);

  }

  public void setSolverSpeed(int speed) {
    solver.setSpeed(speed);
  }

  /**
   * 选择单元格
   */
  public void select(GridCell cell) {
    selectedCell = cell;
    if (listener != null) {
      listener.onCellSelected(cell);
    }
  }

  /**
   * 选择单元格
   */
  public void selectPiece(GridCell cell) {
    if (cell == null) {
      return;
    }
    // 清除所有挂起的提示
    clearPendingMove();

    // 如果我们点了同一个单元格或者一个不能移动的位置
    // 就清除以前的选择
    if (selectedCell == cell || GridCell.isReachable(cell) == false) {
      // 清除当前选择并返回
      if (selectedCell != null) {
        clearSelection();
      }
      return;
    }

    // 还没有选中单元格时，只要选择这个单元格，就结束了
    if (selectedCell == null) {
      select(cell);
      return;
    }

    // findLink returns null when no path joins the two cells.
    PathResult result = board.findLink(selectedCell, cell);
    if (result != null) {
      applyConnection(result, selectedCell, cell);
    } else { // 两个单元格没有连接
      // 取消选择第一个
      clearSelection();
      // 选择第二个
      select(cell);
    }
  }

  public void resetSolver() {
    solver.reset();
  }

  public int getScore() {
    return solver.getScore();
  }

  public int getSolverLevel() {
    return solver.getTimeBonus();
  }

  public int getTime() {
    return solver.getDuration();
  }

  /**
   * 获取游戏桌面模型
   */
  public GameState getLevel() {
    return boardModel;
  }

  /**
   * 获取游戏桌面
   */
  public GridCell[][] getPieces() {
    return board.getGrid();
  }

  public int getLevelScore() {
    // Adds the solver's time bonus to its score.
    return getSolverLevel() + solver.getScore();
  }

  /**
   * 应用连接
   *
   * @param result 结果
   * @param a      单元格
   * @param b      单元格
   */
  public final void applyConnection(PathResult result, GridCell a, GridCell b) {
    // 清除选择
    clearSelection();
    GridCell[][] grid = board.getGrid();
    // starsFound counts removed cells whose isSelected() was true; the end check below compares it
    // with the target count.
    if (a.isSelected()) {
      int found = starsFound + 1;
      starsFound = found;
      if (listener != null) {
        listener.onStarsFound(found);
      }
    }
    if (b.isSelected()) {
      int found = starsFound + 1;
      starsFound = found;
      if (listener != null) {
        listener.onStarsFound(found);
      }
    }
    // Both cells are emptied before the end checks, so hasTilesLeft sees the pair as gone.
    grid[a.getRow()][a.getCol()].setKind(CellState.EMPTY);
    grid[b.getRow()][b.getCol()].setKind(CellState.EMPTY);

    // The path is shown only after both cells are emptied.
    showConnection(result);

    if (hintHelper != null) {
      // 从提示系统中删除这两个单元格
      hintHelper.onSwap(a, b);
      if (listener != null) {
        listener.start();
      }
    }

    // 增加移动步骤
    int moves = moveCount + 1;
    moveCount = moves;
    if (listener != null) {
      listener.onMovesChanged(moves);
    }
    if (listener != null) {
      listener.onMatched();
    }

    // 检查游戏是否结束
    if (boardModel.getStarTarget() != 0 && starsFound == boardModel.getStarTarget()) {
      solver.endGame();
    }
    if (!board.hasTilesLeft()) {
      solver.endGame();
    }
  }

  /**
   * 加时
   */
  public void addTime(int seconds) {
    solver.addTime(seconds);
  }

  /**
   * 检查是否有匹配剩余
   */
  public boolean hasTilesLeft() {
    return board.hasTilesLeft();
  }

  /**
   * 检查是否卡住
   */
  public boolean isStuck() {
    // Each call runs the full pair scan in findHintPair.
    return findHintPair() == null;
  }

  /**
   * 查找连接
   *
   * @param a 单元格
   * @param b 单元格
   */
  public PathResult findLink(GridCell a, GridCell b) {
    return board.findLink(a, b);
  }

  /**
   * 显示连接
   */
  public void showConnection(PathResult result) {
    solver.showPath(result);
    if (listener != null) {
      listener.onPathShown(result);
    }
  }

  /**
   * 清除求解
   */
  public void release() {
    solver.clear();
  }


  /**
   * 显示提示信息
   */
  public void showHint() {
    // 清除选择
    clearSelection();
    // 查找一对可以连接的单元格
    TilePair hint = findHintPair();
    // hint is null when no pair can be linked, and it is passed to the solver as is.
    pendingMove = hint;
    solver.showHint(hint);
  }

  /**
   * 重新洗牌的游戏
   */
  public void refreshBoard() {
    // 清除任何挂起的提示
    clearPendingMove();
    // Shuffles at most SHUFFLE_ATTEMPTS times, so the board can stay stuck after the last try.
    // onShuffled runs either way.
    for (int j = 0; j < CellState.SHUFFLE_ATTEMPTS; j++) {
      board.shuffle();
      if (!isStuck()) {
        break;
      }
    }
    solver.onShuffled();
  }

  /**
   * 暂停解算器
   */
  public void pause() {
    solver.pause();
  }

  /**
   * 开始解算器
   */
  public void start() {
    clearSelection();
    solver.start();
  }

  /**
   * 恢复解算器
   */
  public void resume() {
    resetSolver();
    // Resumes only while a tile remains; otherwise the game ends.
    if (board.hasTilesLeft()) {
      solver.resume();
    } else {
      solver.endGame();
    }
  }

  /**
   * 清除选择
   */
  public void clearSelection() {
    if (listener != null) {
      // The listener receives null when nothing was selected.
      listener.onCellDeselected(selectedCell);
    }
    selectedCell = null;
  }

  /**
   * 清除等待的提示
   */
  public void clearPendingMove() {
    if (pendingMove != null) {
      // 从解算器中移除提示
      solver.hideHint(pendingMove);
      pendingMove = null;
    }
  }

  /**
   * 查找提示
   */
  public final TilePair findHintPair() {
    GridCell[][] grid = board.getGrid();
    //迭代所有单元格
    for (int i = 0; i < grid.length * grid[0].length; i++) {
      GridCell a = grid[i / grid[0].length][i % grid[0].length];
      if (GridCell.isReachable(a)) {
        //迭代所有其他单元格
        for (int j = i + 1; j < grid.length * grid[0].length; j++) {
          GridCell b = grid[j / grid[0].length][j % grid[0].length];
          if (GridCell.isReachable(b) && a.hasSameKind(b)) {
            //查看移动是否有效
            PathResult result = findLink(a, b);
            if (result != null) {
              //返回动作
              return new TilePair(a, b);
            }
          }
        }
      }
    }
    return null;
  }
}
