/*
 * Checks that a driver rates the consignor of a paid order once from his order list, and that the
 * backend refuses a second rating. Each test has a shipper post an order, creates a role-5
 * carrier, and calls paid(), which returns the vehicle order id that screens receive as the "id"
 * extra. Results are read back through the API: the consignor's evaluation_score, and in the list
 * the bean's evaluation_consignor flag that hides the rate button. The second test also checks
 * that the history list opens the consignor order detail for the paid order.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverOrderListBean.VehicleOrderListBean;

import org.junit.Test;

public class CarrierEvaluationActivityTest extends CarrierTestBase {

    @Test
    public void aDriverRatesTheConsignorOfAPaidOrderFromHisList() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        String vorder = paid(s, c, order);
        // The list is opened with an empty intent; the single paid vehicle order is its only row.
        CarrierDriverOrderListActivity list = open(CarrierDriverOrderListActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        waitFor(() -> rows(root).size() == 1);
        TextView rate = row(root, 0).findViewById(R.id.tv_btn);
        // A signed-for order shows the rate button in its row.
        assertEquals("已签收", ((TextView) row(root, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, rate.getVisibility());
        // Tapping the row itself starts a detail with the vehicle order id, whereas the rate
        // button opens the evaluation screen.
        click(row(root, 0));
        assertEquals(vorder, nextStarted().getStringExtra("id"));

        click(rate);
        CarrierEvaluationActivity evaluation = openNext(CarrierEvaluationActivity.class);
        ((RatingBar) evaluation.findViewById(R.id.ratingbar1)).setRating(4);
        type(evaluation, R.id.et_evaluation, "装货及时");
        click(evaluation.findViewById(R.id.tv_submit));
        // Submitting four stars with a note finishes the screen, and the backend then reports the
        // score as the string 4.0.
        waitFor(evaluation::isFinishing);
        assertEquals("4.0", api(c.t, "carrier/consignor_order.do", "id", order).getAsJsonObject("consignor")
                .get("evaluation_score").getAsString());

        // A fresh list reloads; once the row's bean has evaluation_consignor 1, the rate button is
        // no longer shown.
        CarrierDriverOrderListActivity after = open(CarrierDriverOrderListActivity.class, new Intent());
        waitFor(() -> rows(after.getWindow().getDecorView()).size() == 1
                && ((VehicleOrderListBean) rows(after.getWindow().getDecorView()).get(0)).evaluation_consignor == 1);
        assertFalse(row(after.getWindow().getDecorView(), 0).findViewById(R.id.tv_btn).isShown());
    }

    @Test
    public void aSecondRatingIsRefusedAndTheHistoryShowsThePaidOrder() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        String vorder = paid(s, c, order);
        // The first rating goes through the API, so the submit on screen is the second attempt.
        api(c.t, "carrier/evaluation_save.do", "vehicle_order_id", vorder, "score", "5");
        CarrierEvaluationActivity evaluation = open(CarrierEvaluationActivity.class, new Intent().putExtra("id", vorder));
        click(evaluation.findViewById(R.id.tv_submit));
        // The refusal comes as a toast and the evaluation screen stays open.
        waitFor(() -> "运单签收后可评价一次".equals(latestToast()));
        assertFalse(evaluation.isFinishing());

        CarrierOrderListHisActivity history = open(CarrierOrderListHisActivity.class, new Intent());
        View root = history.getWindow().getDecorView();
        waitFor(() -> rows(root).size() == 1);
        // The history row shows the order as paid.
        assertEquals("已支付", ((TextView) row(root, 0).findViewById(R.id.tv_status)).getText().toString());
        click(row(root, 0));
        Intent detail = nextStarted();
        assertEquals(CarrierConsignorOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The history row passes the consignor order id rather than the vehicle order id, together
        // with type 1.
        assertEquals(order, detail.getStringExtra("id"));
        assertTrue(detail.getIntExtra("type", 0) == 1);
    }
}
