/*
 * Builds a five-star rating dialog from the dialog_remark_grade layout, with a title, a commit
 * button and a close area. The Builder looks up the star views once at construction, and create()
 * attaches the caller's listeners to them before returning the same dialog instance. The rating is
 * held only in each star ImageView's selected state: setRemarkStart changes it and getRemarkScore
 * reads it back. The builder never calls either from a click, so the star listeners must do so.
 * Back and outside touches both cancel the dialog.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetia.douniu.R;

import java.util.ArrayList;
import java.util.List;

public class RemarkGradeDialog extends BaseDialog {
  public static final String loadSuccess = "load_success";
  /**
   * Static, so one listener is shared by every instance and replaced by each getLoadResult call.
   */
  public static LoadListener loadListener;

  public static void getLoadResult(LoadListener listener) {
    RemarkGradeDialog.loadListener = listener;
  }

  public RemarkGradeDialog(Context context) {
    super(context);
  }

  public interface LoadListener {
    void setLoadResult(String result);
  }

  public final static class Builder {

    private View view;
    private View.OnClickListener positiveButtonClickListener;
    private View.OnClickListener closeClickListener;
    private View.OnClickListener startOneClickListener;
    private View.OnClickListener startTwoClickListener;
    private View.OnClickListener startThreeClickListener;
    private View.OnClickListener startFourClickListener;
    private View.OnClickListener startFiveClickListener;
    private String title;
    private TextView tvTitle;
    private TextView tvCommit;
    private ImageView ivStartOne;
    private ImageView ivStartTwo;
    private ImageView ivStartThree;
    private ImageView ivStartFour;
    private ImageView ivStartFive;
    private LinearLayout llClose;
    private RemarkGradeDialog dialog;

    public Builder(Context context) {
      dialog = new RemarkGradeDialog(context);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      view =
              ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                      .inflate(R.layout.dialog_remark_grade, null);
      // The star views are looked up once so that setRemarkStart, getStartViewList and
      // getRemarkScore all work on the same views the dialog shows.
      tvTitle = view.findViewById(R.id.title);
      tvCommit = view.findViewById(R.id.tv_commit);
      ivStartOne = view.findViewById(R.id.start_one);
      ivStartTwo = view.findViewById(R.id.start_two);
      ivStartThree = view.findViewById(R.id.start_three);
      ivStartFour = view.findViewById(R.id.start_four);
      ivStartFive = view.findViewById(R.id.start_five);

      dialog.addContentView(view,
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds a new list on each call, from the first star at index 0 to the fifth at index 4; the
     * entries are the builder's own views, so changing them changes the dialog.
     */
    public List<ImageView> getStartViewList() {
      List<ImageView> startList = new ArrayList<>();
      startList.add(0, this.ivStartOne);
      startList.add(1, this.ivStartTwo);
      startList.add(2, this.ivStartThree);
      startList.add(3, this.ivStartFour);
      startList.add(4, this.ivStartFive);
      return startList;
    }

    /**
     * Counts selected stars instead of finding the highest one. Starting from no selection and
     * changing it only through setRemarkStart, the selected stars always run on from the first, so
     * the count equals the highest selected star; for example, stars 1 to 3 selected give 3. With
     * no star selected it returns 0.
     */
    public int getRemarkScore() {
      int size = 0;
      List<ImageView> imgList = getStartViewList();
      for (int i = 0; i < imgList.size(); i++) {
        if (imgList.get(i).isSelected()) {
          size++;
        }
      }
      return size;
    }

    public Builder setTitleVisiable(boolean isVisable) {
      if (isVisable) {
        tvTitle.setVisibility(View.VISIBLE);
      } else {
        tvTitle.setVisibility(View.GONE);
      }
      return this;
    }

    public Builder setCancelName(String cacelName) {
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessageLeft(Boolean setGravity) {
      return this;
    }

    public Builder setCloseDialog(View.OnClickListener listener) {
      this.closeClickListener = listener;
      return this;
    }


    public Builder setPositiveButton(View.OnClickListener listener) {
      this.positiveButtonClickListener = listener;
      return this;
    }

    public Builder setFirstStar(View.OnClickListener listener) {
      this.startOneClickListener = listener;
      return this;
    }

    public Builder setSecondStar(View.OnClickListener listener) {
      this.startTwoClickListener = listener;
      return this;
    }

    public Builder setThreeStar(View.OnClickListener listener) {
      this.startThreeClickListener = listener;
      return this;
    }

    public Builder setFourStar(View.OnClickListener listener) {
      this.startFourClickListener = listener;
      return this;
    }

    public Builder setFiveStar(View.OnClickListener listener) {
      this.startFiveClickListener = listener;
      return this;
    }

    public RemarkGradeDialog create() {

      // Each star and control gets the listener stored for it; a star listener left unset is null,
      // so that star ignores taps.
      view.findViewById(R.id.tv_commit).setOnClickListener(positiveButtonClickListener);
      view.findViewById(R.id.start_one).setOnClickListener(startOneClickListener);
      view.findViewById(R.id.start_two).setOnClickListener(startTwoClickListener);
      view.findViewById(R.id.start_three).setOnClickListener(startThreeClickListener);
      view.findViewById(R.id.start_four).setOnClickListener(startFourClickListener);
      view.findViewById(R.id.start_five).setOnClickListener(startFiveClickListener);
      view.findViewById(R.id.ll_close).setOnClickListener(closeClickListener);

      ((TextView) view.findViewById(R.id.title)).setText(this.title);

      // A null title is written in the line above as empty text, so the layout's own title text
      // never shows after create().
      if (title != null) {
        tvTitle.setText(title);
      }
      dialog.setContentView(view);
      // The star selection survives a dismissal and a later show, because the same views are kept
      // and nothing here clears them.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      return dialog;
    }

    // Tapping a selected star clears the ones above it; tapping an unselected star selects up to it
    public Builder setRemarkStart(int size) {
      // Sizes outside 1 to 5 change nothing. Trace from stars 1 to 4 selected: setRemarkStart(2)
      // finds star 2 selected and clears stars 3 to 5, giving a score of 2. Then setRemarkStart(4)
      // finds star 4 unselected and selects stars 1 to 4, giving 4.
      switch (size) {
        case 1:
          // A selected first star is never cleared here, so once any star is chosen the score
          // can't fall below 1 through this method.
          if (ivStartOne.isSelected()) {
            ivStartTwo.setSelected(false);
            ivStartThree.setSelected(false);
            ivStartFour.setSelected(false);
            ivStartFive.setSelected(false);
          } else {
            ivStartOne.setSelected(true);
          }
          break;
        case 2:
          if (ivStartTwo.isSelected()) {
            ivStartThree.setSelected(false);
            ivStartFour.setSelected(false);
            ivStartFive.setSelected(false);
          } else {
            ivStartOne.setSelected(true);
            ivStartTwo.setSelected(true);
          }
          break;

        case 3:
          if (ivStartThree.isSelected()) {
            ivStartFour.setSelected(false);
            ivStartFive.setSelected(false);
          } else {
            ivStartOne.setSelected(true);
            ivStartTwo.setSelected(true);
            ivStartThree.setSelected(true);
          }
          break;

        case 4:
          if (ivStartFour.isSelected()) {
            ivStartFive.setSelected(false);
          } else {
            ivStartOne.setSelected(true);
            ivStartTwo.setSelected(true);
            ivStartThree.setSelected(true);
            ivStartFour.setSelected(true);
          }
          break;

        // A selected fifth star has nothing above it to clear, so tapping it changes nothing.
        case 5:
          if (!ivStartFive.isSelected()) {
            ivStartOne.setSelected(true);
            ivStartTwo.setSelected(true);
            ivStartThree.setSelected(true);
            ivStartFour.setSelected(true);
            ivStartFive.setSelected(true);
          }
          break;

      }

      return this;
    }


  }
}
