/*
 * Runs a single-screen "21 points" card game with four tabs: background colour, play, card back
 * and rules. The player moves money from the wallet into the bank in steps of 5 or all at once.
 * "New game" then builds and shuffles a 36-card deck in mass and adds a random house stake, and
 * the player draws from the top (ver counting up) or the bottom (n counting down) while res adds
 * up the score. Every draw goes through wai, which ends the round on exactly 21 (bank goes to the
 * wallet) or above 21 (bank is lost) and reopens betting. Game state lives in static fields shared
 * by all the listeners, and colour and card-back choices persist in the "ochko" preferences and
 * are reapplied by loadsettig.
 */
package com.pelmetia.ochko;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity  extends Activity {
	/**
	 * Drives the shuffle, the house stake and the random picture choice in view_kart.
	 */
	final Random rand = new Random(); // генератор случ числа
	/**
	 * Separate generator used only by rand_golos to decide which dialog the back key shows.
	 */
	Random ran = new Random();
	
	/**
	 * Last value drawn by rand_golos, always in the range 1 to 50.
	 */
	int rand1;
	
	//массив 36 карт			
	public static int [] mass;
	public static int [] mass1;
	
	/**
	 * Round state shared by all listeners: ver is the top draw index, n the bottom draw index, res
	 * the score, bank the pot and moy_bank the wallet. pos counts the 5-unit steps the player has
	 * put into the bank, and mb is the wallet as recorded at the last deal or win. game_on is 1
	 * while a round is being played, stav_k is the house stake, and savedint and savedint_rubash
	 * hold the colour and card-back codes written to preferences.
	 */
	public static int ver,res,n,pos,g,mb,moy_bank,p,savedint_rubash,tag_rubash,
	          ban, bank,game_on,stav_k,stav_v,spravka,Z,I,S,tag,savedint; 
	
	public static final String EXT_CELLS = null;
	
	Context context;
	SharedPreferences sPref;
	String SAVED_TEXT = "saved_text";
	String color;
	/**
	 * Both builders are created once in onCreate and shown from rand_golos when back is pressed.
	 */
	AlertDialog.Builder exit, golos;
	
	
	// варианты ставок
	public static   int [] st = new int []{5,10,15,20,25,30,35,40,45,50};
	
	
	RelativeLayout rel;
	TextView tx,tx2,tx3,tx4,tx5,point;
	TabHost tabs; // вкладки
	TabWidget tab; // вкладки
	Button verx,niz,pl,min,all,new_g,set,acept;
	ImageButton rub,rub1,rub2,rub3,rub4,rub5,rub6,rub7;
	ImageView viw;
	RadioButton  radio0,radio1,radio2,radio3;
	
	
	 /**
	  * Builds the tabs, finds every view, puts the board into its betting state (draw, new-game
	  * and minus buttons locked, 50 in the wallet, empty bank) and wires all listeners; every
	  * later action happens inside those listeners.
	  */
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 
		 
		 tab = (TabWidget) findViewById(android.R.id.tabs);
		 tabs=(TabHost)findViewById(android.R.id.tabhost);
			// setup() has to run before tabs are added, because the TabHost is taken from the
			// layout by findViewById rather than supplied by a TabActivity.
			tabs.setup();

			TabHost.TabSpec spec=tabs.newTabSpec("tag1");
			spec.setContent(R.id.tab1);
			spec.setIndicator("цвет");
			tabs.addTab(spec);
			spec=tabs.newTabSpec("tag2");
			spec.setContent(R.id.tab2);
			spec.setIndicator("игра");
			tabs.addTab(spec);
			spec=tabs.newTabSpec("tag3");
			spec.setContent(R.id.tab3);
			spec.setIndicator("рубашка");
			tabs.addTab(spec);
			spec=tabs.newTabSpec("tag4");
			spec.setContent(R.id.tab4);
			spec.setIndicator("об игре");
			tabs.addTab(spec);
			// Index 1 is the second tab added, "игра", so the app opens on the playing field.
			tabs.setCurrentTab(1);
		 
		    
		    
		    //----------------------------------------     
		    rel=(RelativeLayout)findViewById(R.id.RelativeLayout1);
			tx=(TextView)findViewById(R.id.textView1);
			tx2=(TextView)findViewById(R.id.textView2);
			tx3=(TextView)findViewById(R.id.textView4);
			tx4=(TextView)findViewById(R.id.textView5);
			tx5=(TextView)findViewById(R.id.textView99);
			point=(TextView)findViewById(R.id.textView_point);
			verx=(Button)findViewById(R.id.button1);
			niz=(Button)findViewById(R.id.button2);
			pl=(Button)findViewById(R.id.button3);
			min=(Button)findViewById(R.id.button4);
			all=(Button)findViewById(R.id.button5);
			viw=(ImageView)findViewById(R.id.imageView1);
			new_g=(Button)findViewById(R.id.button6);
			radio0=(RadioButton)findViewById(R.id.radio0);
			radio1=(RadioButton)findViewById(R.id.radio1);
			radio2=(RadioButton)findViewById(R.id.radio2);
			radio3=(RadioButton)findViewById(R.id.radio3);
			rub=(ImageButton)findViewById(R.id.ImageButtonrub);
			rub1=(ImageButton)findViewById(R.id.ImageButtonrub1);
			rub2=(ImageButton)findViewById(R.id.ImageButtonrub2);
			rub3=(ImageButton)findViewById(R.id.ImageButtonrub3);
			rub4=(ImageButton)findViewById(R.id.ImageButtonrub4);
			rub5=(ImageButton)findViewById(R.id.ImageButtonrub5);
			rub6=(ImageButton)findViewById(R.id.ImageButtonrub6);
			rub7=(ImageButton)findViewById(R.id.ImageButtonrub7);
			 
			
		 
			  // кнопки
			 
			    game_on=0;
				// Nothing can be drawn or dealt until a bet is placed; plus stays enabled so the
				// first bet is possible, and minus is off because the bank holds no player money
				// yet.
				niz. setEnabled(false);
				niz.setBackgroundResource(R.drawable.button_niz_block);
				verx. setEnabled(false);
				verx.setBackgroundResource(R.drawable.button_verx_block);
				new_g.setEnabled(false);
				new_g.setBackgroundResource(R.drawable.button_new_game_block);
				min.setEnabled(false);
				min.setBackgroundResource(R.drawable.button_minus_5_block);
				
				
				// Must come after the views are found, since it writes into rel, tab and viw.
				loadsettig(); // загрузка сохранённых настроек
				

				
				
				// upd_t runs here while moy_bank still holds its previous static value, so the
				// wallet label is rewritten just below once moy_bank is set to 50.
				stav_v=30;
				ver=0;
				bank=0;
				upd_t(bank);
				pos=0;
				moy_bank=50;
				mb=moy_bank;
				// n starts one past the last deck slot, so the first bottom draw, which decrements
				// first, reads mass[36].
				n=37;
				tx4.setText("кошелёк: "+moy_bank+"$ "+ban);
			    
				//----------ALERT MESSAGE - оценить игру 21 ОЧКО--------

    acept=(Button)    findViewById(R.id.button78);
		
		///-FIRST POP UP BOX
		
		context = this;
		// Создаем АлертБокс:
		exit = new AlertDialog.Builder(context);

		// Задаем заголовок для АлертБокса:
		exit.setTitle("Завершение работы");

		
		// Задаем основное тело сообщения в Алерт Боксе:
		exit.setMessage("Выйти?");

		// Задается позитивный ответ в диалоге:
		exit.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// При согласии - закрыть приложение:
				System.exit(0); 
			}
		});

		// Задается негативный ответ:
		exit.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		
		
		
		
		//----------SEC ONE MES BOX
		// Создаем АлертБокс:
		golos = new AlertDialog.Builder(context);

		// Задаем заголовок для АлертБокса:
		golos.setTitle("Проголосовать");

		
		// Задаем основное тело сообщения в Алерт Боксе:
		golos.setMessage("Вам понравилось приложение? Проголосовать?");

		// Задается позитивный ответ в диалоге:
		golos.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
			// Opens the store page; the dialog closes and the game keeps running.
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// При согласии - открыть страницу приложения в магазине:
				golos(); 
			}
		});

		// Задается негативный ответ:
		golos.setNegativeButton("ВЫХОД", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining the vote exits the app, the same as answering yes in the exit dialog.
				System.exit(0); 
			}
		});
		//----------
		
		
		
		//----------------------------------------------------------------------------
			//--- РУБАШКА -- 
			
					View.OnClickListener imageButton_Click = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ImageButton rubash=(ImageButton) v;
							// Card backs can only change between rounds; during a round error code
							// 1 shows a toast instead. Each button's tag must parse as an integer,
							// which changerubash maps to one of eight drawables and saves.
							if (game_on==0){
								tag_rubash = Integer.valueOf (rubash.getTag().toString());
								savedint_rubash=tag_rubash;
								changerubash();
						
								 
							}else 	error(1);
						}
					};
					// All eight card-back buttons share one listener and are told apart only by
					// their tags.
					rub.setOnClickListener(imageButton_Click);	
					rub1.setOnClickListener(imageButton_Click);
					rub2.setOnClickListener(imageButton_Click);
					rub3.setOnClickListener(imageButton_Click);	
					rub4.setOnClickListener(imageButton_Click);
					rub5.setOnClickListener(imageButton_Click);
					rub6.setOnClickListener(imageButton_Click);
					rub7.setOnClickListener(imageButton_Click);
			
					
				
					
					
	
	// ЦВЕТ ПРИЛОЖЕНИЯ          
	View.OnClickListener radioButton_Click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Choosing a radio button only records its text and tag; nothing is applied until the
			// accept button is pressed.
			RadioButton rb=(RadioButton) v;
			color=rb.getText().toString();
			tag = Integer.valueOf (rb.getTag().toString());
		
		}
	};
			radio0.setOnClickListener(radioButton_Click);
			radio1.setOnClickListener(radioButton_Click);
			radio2.setOnClickListener(radioButton_Click);
			radio3.setOnClickListener(radioButton_Click);
			acept.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// tag stays 0 until a radio button is clicked, so accepting with no choice
					// reports error 2; otherwise the tag becomes the saved colour code.
					if (tag >  0){
						savedint=tag;
						changecolor();
							}
						else{
							error(2);
						}
					
				}
			});
	////
			
			
		//----------------------------------------------------------------------------- 
		  // новая игра		
			new_g.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Reapplying stored settings also puts the saved card back into the image
					// view, replacing the last card shown in the previous round.
					loadsettig(); // загрузка сохранённых настроек
					
					// Switches the board from betting to drawing: draw buttons on, bet buttons
					// locked for the round, and the new-game button hidden until wai shows it
					// again.
					niz. setEnabled(true);
					niz.setBackgroundResource(R.drawable.button_niz);
					verx. setEnabled(true);
					verx.setBackgroundResource(R.drawable.button_verx);
					tx5.setVisibility(View.VISIBLE);
					new_g.setVisibility(View.INVISIBLE);
					all. setEnabled(false);
					all.setBackgroundResource(R.drawable.button_all_block);
					pl. setEnabled(false);
					pl.setBackgroundResource(R.drawable.button_plus_5_block);
					min.setEnabled(false);
					min.setBackgroundResource(R.drawable.button_minus_5_block);
					
					
					// koloda must run before any draw, because it allocates mass and resets the
					// ver, n and res that the draw buttons use.
					koloda(1);
					game_on=1;
					
				}
			});
			
			// кнопка СМОТРЕТЬ СЛЕД.	//----------------------------------------------
			verx.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				// Top draws walk forward from slot 1: ver is incremented first, so the first press
				// reads mass[1].
				ver++;
				res=res+mass[ver];
				view_kart(mass[ver]);
				// Drawing locks once the bottom index reaches 1, the top index reaches 35 or the
				// score reaches 21; for example draws of 10, 7 and 4 give res 21, both buttons
				// lock and wai then pays out.
				if (n<=1 || ver>=35 || res>=21){
					verx. setEnabled(false);
					verx.setBackgroundResource(R.drawable.button_verx_block);
					niz. setEnabled(false);
					niz.setBackgroundResource(R.drawable.button_niz_block);
					
				}
				// wai decides win or loss and refreshes the score and bank labels.
				wai(res);
				
				}
			});
				
			// кнопка СМОТРЕТЬ ПРЕД. // ------------------------------------------
			niz.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				 
				 // Bottom draws walk backward: n drops from its start of 37 before the read, so
				 // the first press reads mass[36].
				 n--;
				 res=res+mass[n];
				 view_kart(mass[n]);
				 	if (n<=1 || ver>=35 || res>=21){
				 		verx. setEnabled(false);
				 		verx.setBackgroundResource(R.drawable.button_verx_block);
				 		niz. setEnabled(false);
				 		niz.setBackgroundResource(R.drawable.button_niz_block);
				 		
				 	}
				 	wai(res);
				 }
			});
			 
			//кнопка + 5 //------------------------------------------------------
			pl.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				
					// Each press moves 5 from wallet to bank, and pos counts the steps so minus
					// knows how many it may undo; three presses from 50 leave bank 15, wallet 35,
					// pos 3.
					bank=bank+5;
					upd_t(bank);
					moy_bank=moy_bank-5;
					pos++;
					min.setEnabled(true);
					min.setBackgroundResource(R.drawable.button_minus_5);
					upd_t(bank);
					// With the wallet at zero nothing more can be added, so plus and all-in lock.
					if (moy_bank<=0){
						pl.setEnabled(false);
						pl.setBackgroundResource(R.drawable.button_plus_5_block);
						all. setEnabled(false);
						all.setBackgroundResource(R.drawable.button_all_block);
					}
					
					// Any bet makes dealing possible.
					new_g.setEnabled(true);
					new_g.setBackgroundResource(R.drawable.button_new_game);
				
					
				}
			});
			
			// кнопка - 5 //---------------------------------------------------------
			min.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Undoes one 5-unit step; once pos is back to 0 the player has nothing in the
					// bank, so minus and new-game lock again.
					pos--;
					bank=bank-5;
					upd_t(bank);
					moy_bank=moy_bank+5;
					pl.setEnabled(true);
					pl.setBackgroundResource(R.drawable.button_plus_5);
					all.setEnabled(true);
					all.setBackgroundResource(R.drawable.button_all);
					upd_t(bank);
					if (pos<=0) {
						min.setEnabled(false);
						min.setBackgroundResource(R.drawable.button_minus_5_block);
						
						new_g.setEnabled(false);
						new_g.setBackgroundResource(R.drawable.button_new_game_block);
					}
				}
			});
			
			//в банк //------------------------------------------------------
			all.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Moves the whole wallet into the bank and locks further raising; minus stays
					// usable to take it back in 5-unit steps.
					all. setEnabled(false);
					all.setBackgroundResource(R.drawable.button_all_block);
					pl. setEnabled(false);
					pl.setBackgroundResource(R.drawable.button_plus_5_block);
					min.setEnabled(true);
					min.setBackgroundResource(R.drawable.button_minus_5);
					// pos comes from mb, the wallet recorded at the last deal or win; with mb at
					// 50, pos becomes 10 and ten minus presses are allowed.
					pos=mb/5;
					new_g.setEnabled(true);
					new_g.setBackgroundResource(R.drawable.button_new_game);
		
					
					bank=bank+moy_bank;
					moy_bank=moy_bank-moy_bank;
					upd_t(bank);
					
				}
			});
	}
	 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	// Пункт меню показывает правила игры
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item opens the rules dialog, whichever one was chosen; showDialog calls
		// onCreateDialog with IDD_RULES.
		showDialog(IDD_RULES);
		return true;
	}
	
	
	//-----------------------------------------------------------------------
		// БЛОК КОНТРОЛЯ РЕЗУЛЬТАТОВ
	 public Integer wai(int g){
		 // A score over 21 ends the round as a loss. With money left the player goes back to
		 // betting; with an empty wallet all play controls are hidden and no further round can
		 // start.
		 if (g>21) {
			 tx2.setText("вы проиграли(");
			 tx5.setVisibility(View.INVISIBLE);
			 game_on=0;
			 bank=0; // проигранный банк уходит Android
			
				
			 // new_g is made visible but stays disabled until a bet is placed with plus or all-in.
			 if (moy_bank > 0){
				new_g.setVisibility(View.VISIBLE); 
				pl.setEnabled(true);
				pl.setBackgroundResource(R.drawable.button_plus_5);
				all.setEnabled(true);
				all.setBackgroundResource(R.drawable.button_all);
				new_g.setEnabled(false); // новая игра
				new_g.setBackgroundResource(R.drawable.button_new_game_block);
			 }
			else{
				new_g.setVisibility(View.INVISIBLE);
				verx. setVisibility(View.INVISIBLE);
				niz. setVisibility(View.INVISIBLE);
				tx5.setVisibility(View.INVISIBLE);		
				all. setVisibility(View.INVISIBLE);
				pl. setVisibility(View.INVISIBLE);
				min.setVisibility(View.INVISIBLE);
			}
		 }
		 // Exactly 21 is a win. Scores under 21 skip both branches and only the labels change,
		 // leaving the draw buttons as the caller set them.
		 if (g==21){
			 tx5.setVisibility(View.INVISIBLE);
			 game_on=0;
			 tx2.setText("вы выиграли)))");
			 // On a win the whole bank, including the house stake, goes to the wallet,
			 // and the bank is empty again.
			 moy_bank+=bank; 
			 bank=0;
			 // The new wallet becomes the basis for the step count of the next all-in.
			 mb=moy_bank;
			 if (moy_bank > 0){
				 new_g.setVisibility(View.VISIBLE); 
				 pl.setEnabled(true); 
				 pl.setBackgroundResource(R.drawable.button_plus_5);
				 all.setEnabled(true); 	
				 all.setBackgroundResource(R.drawable.button_all);
				 new_g.setEnabled(false); 
				 new_g.setBackgroundResource(R.drawable.button_new_game_block);
			 }else{
				 new_g.setVisibility(View.INVISIBLE); 
			 }
		 }
		 // Both outcomes end here, so the score and bank labels always match the latest draw; the
		 // score passed in is returned unchanged.
		 point.setText("очки: "+g);
		 upd_t(bank);
		 return g; } 
	
//----------------------------------------------------------------------------	
	 
			 public Integer upd_t (int bank){ // обновление банка
				 
					 // Returns its argument unchanged; callers use it only to refresh the bank and
					 // wallet labels.
					 tx3.setText("банк: "+bank);
					 tx4.setText("кошелёк: "+moy_bank+"$");
				 return bank;}
				 
			 
			 
			 
			 
			 
			 // МЕТОД ЗАПОЛНЕНИЯ КОЛОДЫ, ПЕРЕМЕШИВАНИЕ, ПОДНЯТИЕ СТАВКИ
			 public Integer koloda (int q){
				 // Resets the round, builds a 36-card deck in slots 1 to 36, shuffles it and adds
				 // the house stake to the bank; the argument is only returned. Slot 0 and
				 // everything past 36 stay 0.
				 mass = new int[360];
				 mass1 = new int[360];
				 stav_v=30;
				 ver=0;
				 pos=0;
				 res=0;
				 mb=moy_bank;
				 // Each deal resets n and ver, so both ends of the fresh deck are available again.
				 n=37;
				tx2.setText(" ");
				int i=0;
				int f=0;
				// Slots 1 to 16 get values 1 to 4, four of each, then slots 17 to 36 get 6 to 10,
				// four of each, so i ends at 36 and no card has the value 5.
				for (f=1; f<=4; f++){
					for(int g=1; g<=4; g++){
						i++;
										mass[i]=f;
					}
				}
				for (f=6; f<=10; f++){
					for(int g=1; g<=4; g++){
						i++;
										mass[i]=f;
					}
				}
				
				// The unshuffled and shuffled values are appended to tx, but setText replaces them
				// with the stake message after the shuffle, so this listing is not left on screen.
				for (i=1; i<=36; i++){
					tx.append(" "+mass[i]);
				}
				tx.append("\n");
				// Fisher–Yates shuffle over slots 1 to 36: nextInt(i)+1 picks a slot from 1 to i
				// and swaps it into slot i. For example at i=36 a pick of 5 swaps mass[5] and
				// mass[36], and slot 36 is then fixed for the rest of the loop.
				for (i=36; i>=1; i--){
					Z = rand.nextInt(i)+1;
					S=mass[Z];
					mass[Z]=mass[i];
					mass[i]=S;
					tx.append(" "+mass[i]);
				}
			
				// Picks one of the ten stakes 5 to 50 with equal chance.
				stav_k=st[rand.nextInt(10)]; // случайная ставка Android
				tx.setText("ставка Android: "+stav_k);
				// bank still holds the bet placed before the deal, so the pot becomes bet plus
				// stake; a 20 bet and a 35 stake give 55.
				bank +=stav_k; // поднимаяет банк ставка Android
				upd_t(bank);
				return q;}
				

			 //МЕТОД РАБОТА С КАРТИНКАМИ
			 public  Integer view_kart(int num_k){
				 // Maps a card value to a picture: 1 to 4 use the ace, jack, queen and king images
				 // and 6 to 10 the number images. Each card shows one of four variants picked at
				 // random, independent of the deck, so two draws of the same value can show the
				 // same picture. Values with no case leave the image as it was, and the value is
				 // returned unchanged.
				 viw=(ImageView)findViewById(R.id.imageView1);
					switch(num_k){
					
					case 1:
						// p is drawn fresh for every card, 1 to 4, and selects which of the four
						// variants appears.
						p=rand.nextInt(4)+1;
						switch(p){
						case 1:
						viw.setImageResource(R.drawable.tuz1);	
							
							break;
						case 2:
							viw.setImageResource(R.drawable.tuz2);	
							
							break;
						case 3:
							viw.setImageResource(R.drawable.tuz3);	
							
							break;
						case 4:
							viw.setImageResource(R.drawable.tuz4);	
							
							break;
							}	
						break;
						
					case 2:
						p=rand.nextInt(4)+1;
						switch(p){
						case 1:
							viw.setImageResource(R.drawable.val1);	
									
							break;
						case 2:
							viw.setImageResource(R.drawable.val2);	
										
							break;	
						case 3:
							viw.setImageResource(R.drawable.val3);	
										
							break;	
						case 4:
							viw.setImageResource(R.drawable.val4);	
										
							break;	
									}
								
								break;
								
						case 3:
							p=rand.nextInt(4)+1;
							switch(p){
							case 1:
								viw.setImageResource(R.drawable.quen1);	
										
								break;
							case 2:
								viw.setImageResource(R.drawable.quen2);	
											
								break;	
							case 3:
								viw.setImageResource(R.drawable.quen3);	
											
								break;	
							case 4:
								viw.setImageResource(R.drawable.quen4);	
											
								break;	
										}
									
									break;
									
							case 4:
								p=rand.nextInt(4)+1;
								switch(p){
								case 1:
									viw.setImageResource(R.drawable.king1);	
											
									break;
								case 2:
									viw.setImageResource(R.drawable.king2);	
												
									break;	
								case 3:
									viw.setImageResource(R.drawable.king3);	
												
									break;	
								case 4:
									viw.setImageResource(R.drawable.king4);	
												
									break;	
											}
										
										break;										
						case 6:
							p=rand.nextInt(4)+1;
							switch(p){
							case 1:
								viw.setImageResource(R.drawable.six1);	
										
								break;
							case 2:
								viw.setImageResource(R.drawable.six2);	
											
								break;	
							case 3:
								viw.setImageResource(R.drawable.six3);	
											
								break;	
							case 4:
								viw.setImageResource(R.drawable.six4);	
											
								break;	
										}
									
									break;								
						case 7:
							p=rand.nextInt(4)+1;
							switch(p){
							case 1:
								viw.setImageResource(R.drawable.seven1);	
										
								break;
							case 2:
								viw.setImageResource(R.drawable.seven2);	
											
								break;	
							case 3:
								viw.setImageResource(R.drawable.seven3);	
											
								break;	
							case 4:
								viw.setImageResource(R.drawable.seven4);	
											
								break;	
										}
									
									break;								
								
								case 8:
									p=rand.nextInt(4)+1;
									switch(p){
									case 1:
										viw.setImageResource(R.drawable.eight1);	
												
										break;
									case 2:
										viw.setImageResource(R.drawable.eight2);	
													
										break;	
									case 3:
										viw.setImageResource(R.drawable.eight3);	
													
										break;	
									case 4:
										viw.setImageResource(R.drawable.eight4);	
													
										break;	
												}
											
											break;								
						case 9:
				            p=rand.nextInt(4)+1;
											switch(p){
											case 1:
												viw.setImageResource(R.drawable.nine1);	
														
												break;
											case 2:
												viw.setImageResource(R.drawable.nine2);	
															
												break;	
											case 3:
												viw.setImageResource(R.drawable.nine3);	
															
												break;	
											case 4:
												viw.setImageResource(R.drawable.nine4);	
															
												break;	
														}
													
													break;	
											
						case 10:
							p=rand.nextInt(4)+1;
							switch(p){
							case 1:
								viw.setImageResource(R.drawable.ten1);	
										
								break;
							case 2:
								viw.setImageResource(R.drawable.ten2);	
											
								break;	
							case 3:
								viw.setImageResource(R.drawable.ten3);	
											
								break;	
							case 4:
								viw.setImageResource(R.drawable.ten4);	
											
								break;	
										}
									
									break;								
															
						
						} 
				return num_k;}
			 
			 
			 //-------------------------------------------------------------------
			// ДИАЛОГ С ИГРОКОМ ALERT BOX
			 private final int IDD_RULES = 1;
			 @Override
			  protected Dialog onCreateDialog(int id) {
			    // Only IDD_RULES builds a dialog; any other id returns null.
			    AlertDialog adb = null;
			    switch (id) {
			    case IDD_RULES:
			      
			        AlertDialog.Builder builder = new AlertDialog.Builder(this);
			        // setCancelable(false) means back or a touch outside cannot close the rules;
			        // only the OK button does.
			        builder.setMessage("Приветствую вас в игре '21 Очко'.\n Смысл данной игры набрать 21 очко из карт, где карты с цифровым значением обозначают свою цифру, а с картинками другую:\n    Туз = 1, Валет = 2, Дама = 3, Король = 4.\n Перед началом игры, вы должны сделать ставку, после обьявления ставки ваш планшет/телефон(выступает в роли крупье) делает ставку со своей стороны и общая сумма кладётся в банк.\n После этого вам нужно выбирая карты с верху или с низу колоды набрать 21 очко. Если вы набираете данное количество очков, то\n вся сумма из банка переводится вам в противном случае вы проигрываете. Если вы проигрываете всю сумму то вы не сможеть дальше продолжать играть.")
			               .setCancelable(false)
			               .setNegativeButton("Ок",
			                   new DialogInterface.OnClickListener() {
			                  @Override
							public void onClick(DialogInterface dialog, int id) {
			                        dialog.cancel();
			                   }});
			        builder.create();
			        adb = builder.create();
			       
			      break;
			    
			    }
			    return adb;
			  }
			 
			 
			 //-----------------------------------------------------------------------
							// ПРИМЕНЕНИЕ И СОХРАНЕНИЕ ЦВЕТА
			void changecolor(){
			
			// Codes 1 to 4 give both the layout and the tab strip the white, green, blue or fiol
			// colour; 0 or any other code changes nothing on screen but is still saved.
			if (savedint != 0) {
			switch (savedint) {
			case 1:
			rel.setBackgroundColor(this.getResources().getColor(R.color.white));
			tab.setBackgroundColor(this.getResources().getColor(R.color.white));		
			break;
			case 2:
			rel.setBackgroundColor(this.getResources().getColor(R.color.green));
			tab.setBackgroundColor(this.getResources().getColor(R.color.green));		
			break;
			case 3:
			rel.setBackgroundColor(this.getResources().getColor(R.color.blue));
			tab.setBackgroundColor(this.getResources().getColor(R.color.blue));		
			break;
			case 4:
			rel.setBackgroundColor(this.getResources().getColor(R.color.fiol));
			tab.setBackgroundColor(this.getResources().getColor(R.color.fiol));		
			break;
			}
			
			}
			savesetting(); // метод сохранения настроек
			Toast.makeText(this, "настройки сохранены",Toast.LENGTH_SHORT).show(); }
			
			
					//-----------------------------------------------------------------------
				// БЛОК ЗАПОМИНАНИЕ ЦВЕТА
					void savesetting() {
					// Both save methods write to the same "ochko" file, keeping colour and card
					// back side by side under "color" and "rubash"; commit writes before
					// returning.
					sPref=getSharedPreferences("ochko", MODE_PRIVATE);
					SharedPreferences.Editor ed=sPref.edit();
					ed.putInt("color",savedint);
					ed.commit();
						
					}
				
				//------------------------------------------------------------------------
			// ПРИМЕНЕНИЕ И СОХРАНЕНИЕ РУБАШКИ
			void changerubash(){
			
			// Codes 1 to 8 select rubash through rubash7 and show it in the card view at once;
			// other codes change nothing on screen but are still saved.
			if (savedint_rubash != 0) {
			switch (savedint_rubash) {
			case 1:
			viw.setImageResource(R.drawable.rubash);		
			break;
			case 2:
				viw.setImageResource(R.drawable.rubash1);		
			break;
			case 3:
				viw.setImageResource(R.drawable.rubash2);		
			break;
			case 4:
				viw.setImageResource(R.drawable.rubash3);		
			break;
			case 5:
				viw.setImageResource(R.drawable.rubash4);		
			break;
			case 6:
				viw.setImageResource(R.drawable.rubash5);		
			break;
			case 7:
				viw.setImageResource(R.drawable.rubash6);		
			break;
			case 8:
				viw.setImageResource(R.drawable.rubash7);		
			break;
			}
			
			}
			savesetting_rubash(); // метод сохранения настроек
			Toast.makeText(this, "настройки сохранены",Toast.LENGTH_SHORT).show(); }
			
					//-----------------------------------------------------------------------
				// БЛОК ЗАПОМИНАНИЕ РУБАШКА
					void savesetting_rubash() {
					sPref=getSharedPreferences("ochko", MODE_PRIVATE);
					SharedPreferences.Editor ed=sPref.edit();
					ed.putInt("rubash",savedint_rubash);
					ed.commit();
						
					}
				
				//------------------------------------------------------------------------
					// БЛОК ЗАГРУЗКИ НАСТРОЕК ЦВЕТА И РУБАШКИ
					void loadsettig(){
						// With nothing saved, colour loads as 0, which leaves the layout's own
						// background, and the card back loads as 1, the first back.
						sPref=getSharedPreferences("ochko", MODE_PRIVATE);
						savedint=sPref.getInt("color", 0);
						savedint_rubash=sPref.getInt("rubash", 1);
						
						if (savedint != 0) {
							switch (savedint) {
							case 1:
							rel.setBackgroundColor(this.getResources().getColor(R.color.white));
							tab.setBackgroundColor(this.getResources().getColor(R.color.white));		
							break;
							case 2:
							rel.setBackgroundColor(this.getResources().getColor(R.color.green));
							tab.setBackgroundColor(this.getResources().getColor(R.color.green));		
							break;
							case 3:
							rel.setBackgroundColor(this.getResources().getColor(R.color.blue));
							tab.setBackgroundColor(this.getResources().getColor(R.color.blue));		
							break;
							case 4:
							rel.setBackgroundColor(this.getResources().getColor(R.color.fiol));
							tab.setBackgroundColor(this.getResources().getColor(R.color.fiol));		
							break;
							}
							
							}
						// Unlike the colour switch there is no zero check here; 0 or out-of-range
						// codes simply match no case.
						switch (savedint_rubash) {
						case 1:
						viw.setImageResource(R.drawable.rubash);		
						break;
						case 2:
							viw.setImageResource(R.drawable.rubash1);		
						break;
						case 3:
							viw.setImageResource(R.drawable.rubash2);		
						break;
						case 4:
							viw.setImageResource(R.drawable.rubash3);		
						break;
						case 5:
							viw.setImageResource(R.drawable.rubash4);		
						break;
						case 6:
							viw.setImageResource(R.drawable.rubash5);		
						break;
						case 7:
							viw.setImageResource(R.drawable.rubash6);		
						break;
						case 8:
							viw.setImageResource(R.drawable.rubash7);		
						break;
						}
				     }
					
					
					
					// ОПИСАНИЕ ОШИБОК
						void error(int er){
							// Code 1 is a card-back change during a round and code 2 is accepting
							// with no colour chosen; other codes show nothing.
							switch(er){
							case 1: Toast.makeText(this, "невозможно сменить рубашку во время игры",Toast.LENGTH_SHORT).show(); break;
							case 2: Toast.makeText(this, "вы не выбрали цвет",Toast.LENGTH_SHORT).show(); break;
							}
						}
						
						//---------------------------------------------------------------
						// Проголосовать
						public void golos(){
							// ACTION_VIEW with a market URI opens this package's store page in
							// whatever app handles such links.
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.pelmetia.ochko"));
							startActivity(intent);
						}
						
						//---------------------------------------------------------------
						
						 public void rand_golos(){
							 // rand1 is 1 to 50, so 22 to 50 (29 of 50 values) show the vote
							 // dialog and 1 to 21 (21 of 50) the exit dialog.
							 rand1 = ran.nextInt(50)+1;
							if (rand1>=22){
								golos.show();	}
							else exit.show();
						}
						 
						 @Override
					
						public void onBackPressed() {
							// Back never leaves the activity directly; it always goes through one
							// of the two dialogs, and both offer a way to exit.
							rand_golos();
						}

	

}
