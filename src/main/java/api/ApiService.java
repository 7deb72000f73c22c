/*
 * Declares the server's endpoints; all of them are POST with a JSON body, and their paths resolve
 * against the base URL that ApiClient sets. Calls typed JsonObject return the status and message
 * that ResponseCallback's default branch reads. Gson fills the other reply types into the model
 * classes by field name.
 */
package api;

import app.ui.adapter.MarketItem;

import com.chessgameprimeapp9.app.model.WalletResponse;
import com.chessgameprimeapp9.app.model.WinnersResponse;
import com.chessgameprimeapp9.app.model.WinningHistoryResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("place_sangam_bet")
    Call<JsonObject> placeSangamBet(@Body JsonObject body);

    @POST("place_digit_bet")
    Call<JsonObject> placeDigitBet(@Body JsonObject body);

    @POST("place_panna_bet")
    Call<JsonObject> placePannaBet(@Body JsonObject body);

    @POST("update_profile")
    Call<JsonObject> updateProfile(@Body JsonObject body);

    @POST("submit_utr")
    Call<JsonObject> submitUtr(@Body JsonObject body);

    /**
     * The reply is a bare JSON array of markets, not an object.
     */
    @POST("markets")
    Call<ArrayList<MarketItem>> getMarkets(@Body JsonObject body);

    @POST("winners")
    Call<WinnersResponse> getWinners(@Body JsonObject body);

    @POST("wallet")
    Call<WalletResponse> getWallet(@Body JsonObject body);

    @POST("winning_history")
    Call<WinningHistoryResponse> getWinningHistory(@Body JsonObject body);
}
