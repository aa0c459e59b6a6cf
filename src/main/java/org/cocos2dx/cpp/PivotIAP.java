/*
 * Bridges a Cocos2d-x game's native code to the Android billing client library. It keeps a fixed
 * catalogue of 19 products, queries their store details once the billing connection is set up, and
 * launches purchases by their game-side name. It consumes finished type-1 purchases and reports
 * prices, purchases and restorable items back to native code. Init_Iap must run first: it sets the
 * shared static activity, creates both lists, fills the catalogue and connects billing, whose
 * setup callback starts the detail queries. Every call into native code is queued onto the GL
 * view's event queue, and pCurrentProduct carries the chosen product from BuyItem_Inapp to the
 * purchase listener.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PivotIAP {
	
    /**
     * Static so that the static entry points BuyItem and getRestoreList can reach the instance
     * through the activity's InGameIap field; it is set in Init_Iap and must be non-null before
     * either entry point is called.
     */
    private static AppActivity MainActivity = null;
    /**
     * Built once in init_billing and used for every later query, purchase launch and consume call,
     * so no method below may run before init_billing.
     */
    private c_2 billingClient = null;
    /* ┏━━━━━━━━━━━━━━━━━━━┓
       ┃     1. 변수 선언    ┃
       ┗━━━━━━━━━━━━━━━━━━━┛ */
	
    private o purchasesUpdatedListener;

    /**
     * Filled only by Load_ProductInfo callbacks, one k_2 per answered query, and searched by
     * BuyItem_Inapp comparing d() with a product ID; each load appends without clearing, so the
     * purchase lookup takes the first match.
     */
    List<k_2> ProductItemList; 
    /**
     * Catalogue mapping the names native code uses to store product IDs; it is filled once by
     * init_ItemList and every lookup in this class walks it.
     */
    List<PivotProductInfo> PivotProductInfoList; 

    /**
     * Set true only when the setup callback gets result 0; Start_Iap_Info_Load keeps rescheduling
     * itself until it is true.
     */
    boolean   bIsIapLoadOK = false;
    /**
     * Chosen by BuyItem_Inapp and read later by the purchase listener, so it reflects the most
     * recent BuyItem_Inapp lookup, not the purchase being reported.
     */
    private PivotProductInfo pCurrentProduct = null;
    
    /* ┏━━━━━━━━━━━━━━━━━━━┓
       ┃     3. 초기 설정    ┃
       ┗━━━━━━━━━━━━━━━━━━━┛ */
    
   public static native  void sendIapInfo(String product, String detail);
   /**
    * Declared native like the other three; in this class each one is only ever invoked from a
    * Runnable queued with queueEvent.
    */
   public native static void sendIapInfoRestore(String product);
   public native static void sendBuyItemInfo(String product);
    
    public static native void IapClose();
    
    /**
     * Entry point for native code: forwards the game-side product name, e.g. "RemoveAds", to
     * BuyItem_Inapp on the stored instance.
     */
    public static void BuyItem(String product) {
  	  Log.d("IAP_LOG" , " IAP _ BuyItem = In ");
        MainActivity.InGameIap.BuyItem_Inapp(product);
    }
      
    public static void getRestoreList() {
  	  Log.d("IAP_LOG" , " IAP _ BuyItem = In ");
        MainActivity.InGameIap.getRestoreList_Recive();
    }

    /**
     * nProductType 1 marks products that handlePurchase consumes after purchase; type 2 products
     * are never consumed; both types are queried as "inapp". Currency and price stay null and 0.0
     * until BuyItem_Inapp copies them from the loaded store details.
     */
    public final class PivotProductInfo {
    	int nProductType=0;
    	String strProductName ;
        String strProductID   ;

    	String strCurrency ;
    	double dwPrice ;
        
        PivotProductInfo( int _nProductType , String _strProduct_Name , String _strProduct_ID  ) {
        	nProductType = _nProductType;
        	strProductName = _strProduct_Name;
        	strProductID   = _strProduct_ID;
        	dwPrice = 0.0;
        	strCurrency = null;
        }
    }
    
    
    /**
     * Names must be unique, because BuyItem_Inapp keeps the last name match; product IDs are what
     * store results and purchases are matched against.
     */
    private void init_ItemList() {
    	final PivotProductInfo pProductInfo_1 = new PivotProductInfo(1, "96000golds" , "96000_coins");
		final PivotProductInfo pProductInfo_2 = new PivotProductInfo(1,"12000golds" ,"12000_coins");
	    final PivotProductInfo pProductInfo_3 = new PivotProductInfo(1,"180000golds" ,"180000_coins");
	       
	   	final PivotProductInfo pProductInfo_4 = new PivotProductInfo(1,"400000golds" ,"400000_coins");
	   	final PivotProductInfo pProductInfo_5 = new PivotProductInfo(1,"28000golds" ,"28000_coins");
	    
	   	final PivotProductInfo pProductInfo_6 = new PivotProductInfo(2,"RemoveAds" ,"remove_ads");
	   	final PivotProductInfo pProductInfo_7 = new PivotProductInfo(2,"SpecialItem_1" ,"5500_special_item_1");
	   	final PivotProductInfo pProductInfo_8 = new PivotProductInfo(1,"SpecialItem_1_Temp" ,"22000_temp_item");
	    
	  	final PivotProductInfo pProductInfo_9 = new PivotProductInfo(1,"2000golds" ,"1000_coins_v1");
		final PivotProductInfo pProductInfo_10 = new PivotProductInfo(1,"MagicPassGoldTicket" ,"golden_pass");
	    final PivotProductInfo pProductInfo_11 = new PivotProductInfo(1,"piggybank" ,"piggy_bank");
	       
	   	final PivotProductInfo pProductInfo_12 = new PivotProductInfo(2,"BeginnerPack" ,"beginner_pack");
	   	final PivotProductInfo pProductInfo_13 = new PivotProductInfo(2,"CoinPack" ,"sale_coin_pack");
	    final PivotProductInfo pProductInfo_14 = new PivotProductInfo(2,"ItemPack","sale_item_pack");
	    
	    final PivotProductInfo pProductInfo_15 = new PivotProductInfo(1,"10000golds" ,"5000_coins_v1");
		final PivotProductInfo pProductInfo_16 = new PivotProductInfo(1,"20000golds" ,"10000_coins_v1");
	    final PivotProductInfo pProductInfo_17 = new PivotProductInfo(1,"50000golds" ,"25000_coins_v1");
	    final PivotProductInfo pProductInfo_18 = new PivotProductInfo(1,"100000golds" , "50000_coins_v1");
	    final PivotProductInfo pProductInfo_19 = new PivotProductInfo(1,"200000golds" , "100000_coins_v1");

		Log.d("IAP_LOG" , " IAP _ Init  = 2 - 1 ");

		PivotProductInfoList.add(pProductInfo_1);
		PivotProductInfoList.add(pProductInfo_2);
		PivotProductInfoList.add(pProductInfo_3);
		PivotProductInfoList.add(pProductInfo_4);
		PivotProductInfoList.add(pProductInfo_5);

		PivotProductInfoList.add(pProductInfo_6);
		PivotProductInfoList.add(pProductInfo_7);
		PivotProductInfoList.add(pProductInfo_8);
		PivotProductInfoList.add(pProductInfo_9);

		PivotProductInfoList.add(pProductInfo_10);
		PivotProductInfoList.add(pProductInfo_11);

		PivotProductInfoList.add(pProductInfo_12);
		PivotProductInfoList.add(pProductInfo_13);
		PivotProductInfoList.add(pProductInfo_14);

		PivotProductInfoList.add(pProductInfo_15);
		PivotProductInfoList.add(pProductInfo_16);
		PivotProductInfoList.add(pProductInfo_17);
        PivotProductInfoList.add(pProductInfo_18);
		PivotProductInfoList.add(pProductInfo_19);
		
		Log.d("IAP_LOG" , " IAP _ Init  = 2 - 2 ");
    }


    private void init_billing() {

    	// Registered on the client builder below, so it receives the outcome of every purchase
    	// flow started by BuyItem_Inapp.
    	purchasesUpdatedListener =
    	        new o() {
        				@Override
        				public void onPurchasesUpdated(com.android.billingclient.api.g_2 billingResult, List<Purchase> purchases) {

        					Log.d("IAP_LOG" , " IAP _ onPurchasesUpdated_1 = " + billingResult.toString());
        					Log.d("IAP_LOG" , " IAP _ onPurchasesUpdated_2 = " + purchases);

        					// Result code 0 with a non-null list is the success branch; the log
        					// line labels it OK, and code 1 is labelled USER_CANCELED.
        					if(billingResult.b() == 0
        							&& purchases != null
        						) {
                			
        						Log.d("IAP_LOG" , " IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.OK");
            				
        						for (Purchase purchase : purchases) {
        							
        							handlePurchase(purchase);

        							// The Runnable reads pCurrentProduct when the GL thread runs
        							// it, not when it is queued, so the name sent is whatever
        							// product is current at that moment.
        							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
        								@Override
        								public void run() {
        									sendBuyItemInfo(pCurrentProduct.strProductName);
        								}
        							});
        				
        				            Log.d("jni", "### SendSingular = strProductName = " + pCurrentProduct.strProductID);
        				            Log.d("jni", "### SendSingular = strProductName = " + pCurrentProduct.dwPrice);
        				            Log.d("jni", "### SendSingular = strProductName = " + purchase );
        				            
        				            // Passes the currency and the price already divided in
        				            // BuyItem_Inapp, together with the Purchase object.
        				            if(pCurrentProduct != null) MainActivity.SendSingular(pCurrentProduct.strProductID  , pCurrentProduct.strCurrency , pCurrentProduct.dwPrice , purchase );


        						}
        						// Queued once after the whole list is processed; the cancel and
        						// error branches below queue the same close, so every listener
        						// outcome ends with IapClose.
        						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
        							@Override
        							public void run() {
        								IapClose();	                                             
        							}
        						});	                            	
        					}
        					else if (billingResult.b() == 1) {
        						Log.d("IAP_LOG" , " IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.USER_CANCELED");

            					// Handle an error caused by a user cancelling the purchase flow.
        						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		                                @Override
		                                public void run() {
		                                	IapClose();	                                             
		                                }
		                            });	                        	
            				} else {

            					Log.d("IAP_LOG" , " IAP _ onPurchasesUpdated = " + billingResult.toString());
            				// Handle any other error msgs

    							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                	IapClose();	                                             
                                }
                            });
            				}
        				}
    	     };

    	// Builds the client from the application context with the purchase listener attached;
    	// MainActivity must already be set, so Init_Iap assigns it before calling this method.
    	c_2.a build = c_2.e(  MainActivity.getApplicationContext());
    	build.c(purchasesUpdatedListener);
    	build.b();

    	billingClient  = build.a();
    	
    	billingClient.j(new e_2() {
    		@Override
    		public void onBillingSetupFinished(com.android.billingclient.api.g_2 billingResult) {
    			// Only result 0 marks billing ready and starts the 19 detail queries; any other
    			// setup result leaves bIsIapLoadOK false.
    			if (billingResult.b() ==  0) {
    				// The BillingClient is ready. You can query purchases here.
    				
    				bIsIapLoadOK = true;
    				
    				Start_Iap_Info_Load();
    			}
    		}
    		// Does nothing, so a disconnect neither clears bIsIapLoadOK nor reconnects.
    		@Override
    		public void onBillingServiceDisconnected() {
    		}
		});
    }

 
    /**
     * Maps the game-side name to a store ID, finds that ID's loaded details, fills price and
     * currency, and launches the purchase flow; the IapClose at the end is reached when the name
     * is unknown, the details are not loaded yet, or no loaded entry matches.
     */
    public void BuyItem_Inapp(String _uid) {
    	
    	Log.d("IAP_LOG" , " IAP _ BuyItem = In  1");
        String strProduct_id = null;
      
        // No break, so the last matching name wins; pCurrentProduct is set even if the purchase
        // later cannot be launched.
        for (PivotProductInfo x : PivotProductInfoList) {
            if(x.strProductName.compareTo(_uid) == 0 ) {
            	strProduct_id = x.strProductID;
                pCurrentProduct = x;
            }
        }
            
        if (strProduct_id != null )
        {
        	
            Log.d("IAP_LOG" , " IAP _ BuyItem = In  2 = " + _uid);
            Log.d("IAP_LOG" , " IAP _ BuyItem = In  2 = " + strProduct_id);
            
            //상폼 찾기
             
            if (ProductItemList != null && ProductItemList.size() > 0)
            {
                for (k_2 x : ProductItemList) {
                    if(x.d().compareTo(strProduct_id) == 0 	) 
                    {
                    	Log.d("IAP_LOG" , " IAP _ BuyItem = In  3 = " + x.f());
                    	Log.d("IAP_LOG" , " IAP _ BuyItem = In  3 = " + x.toString());

                    	// x.c().b() is divided by 1,000,000 below, so a value of 1990000 becomes
                    	// 1.99.
                    	pCurrentProduct.strCurrency = x.c().c();
                        pCurrentProduct.dwPrice = x.c().b();
                        // 마이크로 단위 가격을 통화 단위로 변환
                        pCurrentProduct.dwPrice = pCurrentProduct.dwPrice / 1000000;


                     	Log.d("IAP_LOG" , " IAP _ BuyItem = In  3 = " + x.c().b());                        
                    	Log.d("IAP_LOG" , " IAP _ BuyItem = In  3 = " + pCurrentProduct.dwPrice);


                        f_2.a builder = f_2
                        		.a()
                                ;
                        
                        f_2.b.a productDetailsParams = f_2.b.a();
                        productDetailsParams.b(x);
                        
                        builder.d(ImmutableList.of
                        		  (
                        		    productDetailsParams.a()
                        		   )
                                );

                        f_2 p = builder.a();
                        
                        // The purchase flow is started with the activity; the result arrives later
                        // in purchasesUpdatedListener.
                        billingClient.d(MainActivity, p);
                        
                         Log.d("IAP_LOG" , " IAP _ BuyItem = In 4");
                        // Returning here skips the IapClose below; the close comes instead from
                        // the purchase listener once the flow ends.
                        return;
                    }
                }
            }
            else
            {
                //상품 정보가 아직 로드되지 않음
                Start_Iap_Info_Load();
            }
        }
        
        // When the list was empty, Start_Iap_Info_Load has just been requested, but this purchase
        // attempt still closes, so native code must call BuyItem again after the details arrive.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
            	IapClose();	                                             
            }
        });
        
        Log.d("IAP_LOG" , " IAP _ BuyItem = In  5");
    }
    
    /**
     * Same branching as the registered listener but without native notifications: only the success
     * branch acts, handing each purchase to handlePurchase.
     */
    void onPurchasesUpdated(com.android.billingclient.api.g_2 billingResult, List<Purchase> purchases) {
        if (billingResult.b() == 0
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.b() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else {
            // Handle any other error msgs
        }
    }
    
    /**
     * Finds the catalogue entry whose ID equals the purchase's first c() entry and, for type 1,
     * calls billingClient.b with params built from purchase.f(); type 2 purchases are left as they
     * are.
     */
    void handlePurchase(Purchase purchase) {

        for (PivotProductInfo x : PivotProductInfoList) {

            // Purchases with an empty c() list match nothing, since this check fails on every
            // iteration.
            if(purchase.c().size() > 0) {

            	if(x.strProductID.compareTo( purchase.c().get(0) ) != 0)
            		{
            			// 다른 구매 상품.
            			continue;
            		}
            	else
            	{
            		// 구매 한 상품.
            		if(x.nProductType == 1) //consumable
            		{
                        com.android.billingclient.api.h_2.a consumParam = com.android.billingclient.api.h_2.b();
				        consumParam.b(purchase.f());


        				h_2 consumeParams =
                                consumParam.a();

        				// The response callback only logs; a non-zero result is not reported to
        				// native code or retried.
        				i_2 listener = new i_2 ()
        				{
        					@Override
        					public void onConsumeResponse(com.android.billingclient.api.g_2 billingResult, String purchaseToken) {
        						Log.d("IAP_LOG" , " IAP _ handlePurchase = In");
        						
        						if(billingResult.b() == 0)
        						{
        						}
        					}
        				};

        				
        				billingClient.b(consumeParams, listener );
            		}
            		
            		// Stops after the first ID match, since each purchase is handled at most once.
            		break;
            	}
            }
        }
    }

    
    
    /**
     * Queries "inapp" purchases and, for each one whose first c() entry equals a catalogue ID,
     * queues sendIapInfoRestore with that entry's name; unlike the purchase paths it never queues
     * IapClose.
     */
    public void getRestoreList_Recive()
    {
            q.a queryBuilder = q.a();
            queryBuilder.b("inapp");

            // The query runs asynchronously, so the restore notifications arrive after this method
            // has returned.
            billingClient.h(

            		queryBuilder.a()

            		, new n() {
				@Override
				public  void  a(com.android.billingclient.api.g_2 billingResult, List<Purchase> purchases) {

					Log.d("IAP_LOG" , " IAP _ handlePurchase = In" + billingResult);
					Log.d("IAP_LOG" , " IAP _ handlePurchase = In" + purchases);

					if(purchases != null)
					{
						for (Purchase purchase : purchases) {
							if(purchase.c().size() > 0
							) {
								
								// The loop variable is final because the queued Runnable captures
								// it; each matching entry gets its own notification.
								for (final PivotProductInfo x : PivotProductInfoList) {
									if(x.strProductID.compareTo(purchase.c().get(0).toString()) == 0 
									){
										
										Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
		                                    @Override
		                                    public void run() {
		                                    	sendIapInfoRestore(x.strProductName);
		                                    }
		                                });
									}
								
								}
								
								Log.d("IAP_LOG" , " IAP _ handlePurchase = In Object = " + purchase.toString()  );
								Log.d("IAP_LOG" , " IAP _ handlePurchase = In Object = " + purchase.c().get(0).toString()  );
							}
						}
					}
				}
			});
        
            }
    
    /**
     * Issues one detail query for a single product ID: types 1 and 2 are queried as "inapp", any
     * other type as "subs". Only the first result is kept.
     */
    private void   Load_ProductInfo( int nProductType , String strProductID ) {
    	
    	 if(  nProductType == 1 || nProductType ==2   ) {
 			p.a builder = p.a();
 			p.b.a productBuilder = p.b.a();
 			productBuilder.b(strProductID);
 			productBuilder.c("inapp");
 			builder.b(ImmutableList.of(productBuilder.a()));

 			p params = builder.a() ;
 			
         	billingClient.f(params,  new l() {
         		
        			@Override
        			
        			public void a(com.android.billingclient.api.g_2 billingResult, final List<k_2> list) {


						// The result code is not checked; an empty list alone skips the entry, so
						// a product missing from the store never reaches ProductItemList or native
						// code.
						if(list.size() > 0)
        				{
        					ProductItemList.add(list.get(0));

        					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
        						@Override
        						public void run() {
        							// Stays null if no catalogue ID equals the returned d(), and
        							// then null is passed to sendIapInfo.
        							String strProductName = null;
        							for (PivotProductInfo x : PivotProductInfoList) {
        								if (x.strProductID.compareTo(list.get(0).d()) == 0) {
        									strProductName = x.strProductName;
        								}
        							}
        							// Sends the name together with x.c().a() from the same store
        							// entry whose c().b() and c().c() BuyItem_Inapp later uses for
        							// price and currency.
        							sendIapInfo(strProductName, list.get(0).c().a());
        						}
        					});

        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_0 = " + list);
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_0 = " + list.size());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_1 = " + list.get(0).d());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_2 = " + list.get(0).b());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_3 = " + list.get(0).e());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_4 = " + list.get(0).a());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_5 = " + list.get(0).c());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_6 = " + list.get(0).c().c());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_7 = " + list.get(0).c().a());
        					Log.d("IAP_LOG" , " IAP _ ITEM LIST_8 = " + list.get(0).c().b());
        				}	
        			}
        		}
        	) 	
         	;
         }
    	else {
    		
   			p.a builder = p.a();
   			p.b.a productBuilder = p.b.a();
   			productBuilder.b(strProductID);
   			productBuilder.c("subs");
   			builder.b(ImmutableList.of(productBuilder.a()));

     			p params = builder.a() ;
    		
    		 // Results are only logged here and are not added to ProductItemList, so products
    		 // loaded this way cannot be bought through BuyItem_Inapp.
    		 billingClient.f(params,   new l() {
     		
			@Override
			
			public void a(com.android.billingclient.api.g_2 billingResult, List<k_2> list) {


				if(list.size() > 0)
				{
					String strProductDetails = list.get(0).toString();
 					Log.d("IAP_LOG" , " IAP _ ITEM LIST = " + strProductDetails);
					
					strProductDetails = list.get(1).toString();
					Log.d("IAP_LOG" , " IAP _ ITEM LIST = " + strProductDetails);

				}	
			}
		}
	) ;
    	}
   
    }

    /**
     * Issues one Load_ProductInfo per catalogue entry, 19 queries, once billing is ready.
     * Otherwise it retries every 500 ms on the main looper, which covers calls from BuyItem_Inapp
     * made before setup finished.
     */
    public void Start_Iap_Info_Load(){
    	
    	Log.d("IAP_LOG" , " IAP _ Start_Iap_Info_Load = " + bIsIapLoadOK);
    	
    	if(bIsIapLoadOK == true) {
    		for (PivotProductInfo x : PivotProductInfoList) {
                Load_ProductInfo(x.nProductType, x.strProductID);
            }
    	}
    	else {
    		// 결제 연결이 완료될 때까지 재시도
    		Handler mHandler = 	new Handler(Looper.getMainLooper());
    		mHandler.postDelayed(new Runnable() {
	    					    		        @Override
	    					    		        public void run() {
	    					    		        	Start_Iap_Info_Load();
	    					    		        }
	    					    		    }, 500);

    	}
    }
    
    /**
     * Order matters: both lists must exist before init_ItemList fills the catalogue and before the
     * setup callback walks it.
     */
    public void Init_Iap(AppActivity  mainActivity) {

    	MainActivity  = mainActivity;
    	ProductItemList = new ArrayList<>();
    	PivotProductInfoList = new ArrayList<>();
    	
    	Log.d("IAP_LOG" , " IAP _ Init  = 1 ");
		init_ItemList();

		Log.d("IAP_LOG" , " IAP _ Init  = 2 ");
 		init_billing();
 		
 		Log.d("IAP_LOG" , " IAP _ Init  = 3 ");
    	}    

}
