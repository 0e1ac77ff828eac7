/*
 * Builds a 4×4 grid of key buttons from KEYS and keeps the typed expression in a StringBuilder
 * that press edits and echoes to tvExpression. On =, evaluate parses the digits and the display
 * operators, where −, × and ÷ are the Unicode signs rather than ASCII, and the result goes to
 * tvResult; C clears both.
 */
package recording.videos.quanmin.activity;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.ad.AdActivity;

/**
 * Four-operation calculator: × and ÷ go before + and −, as written.
 */
public class CalculatorActivity extends AdActivity {
    private static final String[] KEYS = {"7", "8", "9", "÷", "4", "5", "6", "×", "1", "2", "3", "−", "C", "0", "=", "+"};
    private static final String OPERATORS = "+−×÷";
    private TextView tvExpression;
    private TextView tvResult;
    private final StringBuilder expression = new StringBuilder();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("计算器");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvExpression = findViewById(R.id.tv_expression);
        tvResult = findViewById(R.id.tv_result);
        GridLayout keys = findViewById(R.id.keys);
        for (String key : KEYS) {
            Button button = new Button(this);
            button.setText(key);
            // Weight 1 in both directions with width 0 makes every key the same size and fills the
            // grid.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            keys.addView(button, params);
            button.setOnClickListener(v -> press(key));
        }
    }

    private void press(String key) {
        if (key.equals("C")) {
            expression.setLength(0);
            tvResult.setText("");
        } else if (key.equals("=")) {
            // press only reaches evaluate with non-empty text; an empty expression shows nothing.
            tvResult.setText(expression.length() == 0 ? "" : "=" + evaluate(expression.toString()));
        } else if (OPERATORS.contains(key)) {
            // An operator needs a number before it; a second one replaces the first.
            if (expression.length() > 0 && OPERATORS.indexOf(expression.charAt(expression.length() - 1)) >= 0) {
                expression.setLength(expression.length() - 1);
            }
            // Skipped when the expression is empty, so it never starts with an operator and no
            // number is negative.
            if (expression.length() > 0) {
                expression.append(key);
            }
        } else {
            expression.append(key);
        }
        tvExpression.setText(expression);
    }

    /**
     * Returns the value of the expression, or 错误 when it divides by zero.
     */
    static String evaluate(String text) {
        // Works in one pass. terms holds finished additive terms and signs the + or − before each,
        // so the two lists grow together. × and ÷ fold into term at once, which gives them
        // precedence. Example: 2+3×4−6÷3 gives terms 2, 12, 2 with signs +, +, − and the result
        // 12.
        List<BigDecimal> terms = new ArrayList<>();
        List<Character> signs = new ArrayList<>();
        BigDecimal term = null;
        char pending = '+';
        int start = 0;
        // Runs one past the end so the last number is handled like one that ends at an operator.
        for (int i = 0; i <= text.length(); i++) {
            if (i < text.length() && OPERATORS.indexOf(text.charAt(i)) < 0) {
                continue;
            }
            // A trailing operator leaves an empty number; the loop stops there, so 5+ gives 5.
            if (i == start) {
                break;
            }
            BigDecimal number = new BigDecimal(text.substring(start, i));
            if (pending == '×') {
                term = term.multiply(number);
            } else if (pending == '÷') {
                if (number.signum() == 0) {
                    return "错误";
                }
                // Kept to 10 decimal places, rounding half up: 1÷3 gives 0.3333333333.
                term = term.divide(number, 10, RoundingMode.HALF_UP);
            } else {
                if (term != null) {
                    terms.add(term);
                }
                signs.add(pending);
                term = number;
            }
            if (i < text.length()) {
                pending = text.charAt(i);
            }
            start = i + 1;
        }
        terms.add(term);
        BigDecimal result = BigDecimal.ZERO;
        for (int i = 0; i < terms.size(); i++) {
            result = signs.get(i) == '−' ? result.subtract(terms.get(i)) : result.add(terms.get(i));
        }
        // stripTrailingZeros drops the padding from division and toPlainString avoids exponent
        // form, so 12.0000000000 prints as 12 and 100 does not print as 1E+2.
        return result.stripTrailingZeros().toPlainString();
    }
}
