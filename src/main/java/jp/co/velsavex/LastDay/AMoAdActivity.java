package jp.co.velsavex.LastDay;

/**
 * Joins the activity chain between IMobileActivity and FelloActivity.
 */
public class AMoAdActivity extends IMobileActivity{
}
