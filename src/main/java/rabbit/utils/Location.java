/*
 * Decides whether a piece of free text names one of a fixed set of places and, if it does, which
 * one. getLocations builds the set into a static list the first time it is needed and passes every
 * entry through cleanLocation, the same normaliser that getValidLocation applies to its input, so
 * all matching compares lowercased forms with punctuation removed. getValidLocation walks the list
 * in insertion order and returns the first entry that either equals the cleaned input or appears
 * inside it as a run of whole words bounded by spaces. isLocationValid only reports whether that
 * search found anything. The returned value is the cleaned form of the entry, and the order of the
 * list decides which entry wins when several match.
 */
package rabbit.utils;

import java.util.ArrayList;

/**
 * Every member is static and they all share one cached list, so there is no per-instance state.
 * Every caller in the program sees the same normalised entries once the first lookup has run.
 */
public class Location {
	
	/**
	 * Stays null until getLocations first runs, then holds the cleaned list for the rest of the
	 * run. The method hands out this reference itself rather than a copy, so a caller that adds,
	 * removes or edits elements changes what every later lookup can match.
	 */
	private static ArrayList<String> locations;
	
	/**
	 * Returns true exactly when getValidLocation returns non-null, so it follows all of that
	 * method's rules. It builds the list on first use, throws on a null argument inside
	 * cleanLocation, and treats a partial-word overlap such as "huilas" against "huila" as no
	 * match.
	 */
	public static boolean isLocationValid(String location){
		return getValidLocation(location) != null;
	}
	
	
	/**
	 * Normalises the input, then makes one pass over the list and stops at the first entry that
	 * passes any of four tests. The result is that cleaned entry, or null. List position matters
	 * more than length. "Valle del Cauca" cleans to "valle del cauca", and "cauca" sits earlier in
	 * the list than "valle del cauca". The endsWith test therefore returns "cauca" before the full
	 * name is ever reached.
	 */
	public static String getValidLocation(String location){
    	// The input must be cleaned exactly as the entries were, or punctuation would block word
    	// matches. "Neiva-Huila" keeps its hyphen uncleaned and never contains " huila"; cleaned,
    	// it becomes "neiva huila". A null argument fails here, because cleanLocation calls
    	// toLowerCase on it.
    	location = cleanLocation(location);
    	// Stays null when the loop runs through every entry without any of the four tests
    	// succeeding.
    	String validLocation = null;
    	
        // Fetching through getLocations builds the list on the very first call. Iteration follows
        // insertion order, so an earlier matching entry always shadows a later, longer one.
        for (String _location : getLocations()) {
        	
        	// Plain equality covers an input that is exactly one entry, such as "huila" or "norte
        	// de santander". The three tests below each need a space on at least one side of the
        	// entry, so none of them can match this case.
        	if (location.equals(_location)) {
        		validLocation = _location;
        		// Stopping at the first hit is what gives list order its priority. Without the
        		// break, the loop would keep overwriting the result and the last matching entry
        		// would win instead.
        		break;
        	}
        	
            // tag matches if the surrounding characters are spaces
            if (location.contains(" " + _location + " ")) {
            	validLocation = _location;
            	break;
            }
            
            // Matches an entry that opens the input and is followed by more words. "santa rosa de
            // cabal" starts with "santa rosa ", and "Santa Rosa" is listed just before "Santa Rosa
            // de Cabal", so the shorter name is returned.
            if (location.startsWith(_location + " ")) {
            	validLocation = _location;
            	break;
            }
            
            // Matches an entry that closes the input after a space. For "neiva huila", the entry
            // "huila" from the first block passes this test long before the scan reaches "neiva"
            // in the second block, so the result is "huila".
            if (location.endsWith(" " + _location)) {
            	validLocation = _location;
            	break;
            }
        }
        // The value comes from the cleaned list. It is lowercase, with punctuation turned to
        // spaces and the ends trimmed, rather than the spelling written in getLocations.
        return validLocation;
	}
	
	
	/**
	 * Fills the list once, in the fixed order that getValidLocation relies on to break ties. It
	 * then rewrites every element in place with its cleaned form. Later calls skip all of this and
	 * return the cached list.
	 */
	public static ArrayList<String> getLocations(){
		// The field is assigned before any names are added or cleaned. A non-null value here is
		// therefore taken to mean that the whole build below has already run.
		if (locations != null) {
			return locations;
		}
		
		locations = new ArrayList<String>();
		
		// This first block of 32 names is scanned before everything else. Any of them that appears
		// as whole words in the input beats a longer or more specific name further down, as the
		// "valle del cauca" and "neiva huila" traces show.
		locations.add("Amazonas");
		locations.add("Antioquia");
		locations.add("Arauca");
		locations.add("Atlántico");
		locations.add("Bolívar");
		locations.add("Boyacá");
		locations.add("Caldas");
		locations.add("Caquetá");
		locations.add("Casanare");
		locations.add("Cauca");
		locations.add("Cesar");
		locations.add("Chocó");
		locations.add("Córdoba");
		locations.add("Cundinamarca");
		locations.add("Güainia");
		locations.add("Guaviare");
		locations.add("Huila");
		locations.add("Guajira");
		locations.add("Magdalena");
		locations.add("Meta");
		locations.add("Nariño");
		locations.add("Norte de Santander");
		locations.add("Putumayo");
		locations.add("Quindío");
		locations.add("Risaralda");
		locations.add("San Andrés");
		locations.add("Santander");
		locations.add("Sucre");
		locations.add("Tolima");
		locations.add("Valle del Cauca");
		locations.add("Vaupés");
		locations.add("Vichada");
		
		// The longer block that follows repeats some names from the first block. Those repeats
		// never change a result: after cleaning they are identical strings, and the earlier copy
		// passes the same tests first.
		locations.add("Abejorral");
		locations.add("Abrego");
		locations.add("Abriaqui");
		locations.add("Acacias");
		locations.add("Acandí");
		locations.add("Acevedo");
		locations.add("Achí");
		locations.add("Agrado");
		locations.add("Agua de Dios");
		locations.add("Aguachica");
		locations.add("Aguada");
		locations.add("Aguadas");
		locations.add("Aguazul");
		locations.add("Agustín Codazzi");
		locations.add("Aipe");
		locations.add("Albán");
		locations.add("Albania");
		locations.add("Alcalá");
		locations.add("Aldana");
		locations.add("Alejandría");
		locations.add("Algeciras");
		locations.add("Almaguer");
		locations.add("Almeida");
		locations.add("Alpujarra");
		locations.add("Altamira");
		locations.add("Alto Baudó");
		locations.add("Altos del Rosario");
		locations.add("Alvarado");
		locations.add("Amagá");
		locations.add("Amalfi");
		locations.add("Ambalema");
		locations.add("Anapoima");
		locations.add("Ancuyá");
		locations.add("Andalucía");
		locations.add("Andes");
		locations.add("Angelópolis");
		locations.add("Angostura");
		locations.add("Anolaima");
		locations.add("Anorí");
		locations.add("Anserma");
		locations.add("Ansermanuevo");
		// "Antioquia" is also in the first block. Any input that matches this entry has already
		// matched that earlier copy, so the scan stops before reaching this one.
		locations.add("Antioquia");
		locations.add("Anzá");
		locations.add("Anzóategui");
		locations.add("Apartadó");
		locations.add("Apía");
		locations.add("Aquitania");
		locations.add("Aracataca");
		locations.add("Aranzazu");
		locations.add("Aratoca");
		locations.add("Arauca");
		locations.add("Arauquita");
		locations.add("Arbeláez");
		locations.add("Arboleda");
		locations.add("Arboledas");
		locations.add("Arboletes");
		locations.add("Arcabuco");
		locations.add("Arenal");
		locations.add("Argelia");
		locations.add("Ariguaní");
		locations.add("Arjona");
		locations.add("Armenia");
		locations.add("Armero");
		locations.add("Arroyohondo");
		locations.add("Astrea");
		locations.add("Ataco");
		locations.add("Atrato");
		locations.add("Ayapel");
		locations.add("Bagadó");
		locations.add("Bahía Solano");
		locations.add("Bajo Baudó");
		locations.add("Balboa");
		locations.add("Baranoa");
		locations.add("Baraya");
		locations.add("Barbacoas");
		locations.add("Barbosa");
		locations.add("Barichara");
		locations.add("Barranca de Upía");
		locations.add("Barrancabermeja");
		locations.add("Barrancas");
		locations.add("Barranco de Loba");
		locations.add("Barranquilla");
		locations.add("Becerril");
		locations.add("Belalcázar");
		locations.add("Belén");
		locations.add("Belén de los Andaquíes");
		locations.add("Belén de Umbría");
		locations.add("Bello");
		locations.add("Belmira");
		locations.add("Beltrán");
		locations.add("Berbeo");
		locations.add("Betania");
		locations.add("Beteitiva");
		locations.add("Betulia");
		locations.add("Bituima");
		locations.add("Boavita");
		locations.add("Bochalema");
		locations.add("Bojacá");
		locations.add("Bojayá");
		locations.add("Bolívar");
		locations.add("Bosconia");
		locations.add("Boyacá");
		locations.add("Briseño");
		locations.add("Bucaramanga");
		locations.add("Bucarasica");
		locations.add("Buenaventura");
		locations.add("Buenavista");
		locations.add("Buesaco");
		locations.add("Buga");
		locations.add("Bugalagrande");
		locations.add("Buriticá");
		locations.add("Busbanzá");
		locations.add("Cabrera");
		locations.add("Cabuyaro");
		locations.add("Cáceres");
		locations.add("Cachipay");
		locations.add("Cáchira");
		locations.add("Cácota");
		locations.add("Caicedo");
		locations.add("Caicedonia");
		locations.add("Caimito");
		locations.add("Cajamarca");
		locations.add("Cajibío");
		locations.add("Cajicá");
		locations.add("Calamar");
		locations.add("Calarcá");
		locations.add("Caldas");
		locations.add("Caldono");
		locations.add("Cali");
		locations.add("Calima");
		locations.add("Caloto");
		locations.add("Campamento");
		locations.add("Campo de la Cruz");
		locations.add("Campoalegre");
		locations.add("Campohermoso");
		locations.add("Canalete");
		locations.add("Candelaria");
		locations.add("Cantagallo");
		locations.add("Cantón de San Pablo");
		locations.add("Cañasgordas");
		locations.add("Caparrapí");
		locations.add("Capitanejo");
		locations.add("Cáqueza");
		locations.add("Caracolí");
		locations.add("Caramanta");
		locations.add("Carcasí");
		locations.add("Carepa");
		locations.add("Carmen de Apicalá");
		locations.add("Carmen de Carupa");
		locations.add("Carmen de Viboral");
		locations.add("Carolina");
		locations.add("Cartagena");
		locations.add("Cartagena del Chairá");
		locations.add("Cartago");
		locations.add("Carurú");
		locations.add("Casabianca");
		locations.add("Castilla la Nueva");
		locations.add("Caucasia");
		locations.add("Cepitá");
		locations.add("Cereté");
		locations.add("Cerinza");
		locations.add("Cerrito");
		locations.add("Cerro San Antonio");
		locations.add("Chachagüi");
		locations.add("Chaguaní");
		locations.add("Chalán");
		locations.add("Chameza");
		locations.add("Chaparral");
		locations.add("Charalá");
		locations.add("Charta");
		locations.add("Chía");
		locations.add("Chigorodó");
		locations.add("Chima");
		locations.add("Chimichagua");
		locations.add("Chinácota");
		locations.add("Chinavita");
		locations.add("Chinchina");
		locations.add("Chinú");
		locations.add("Chipaque");
		locations.add("Chipatá");
		locations.add("Chiquinquirá");
		locations.add("Chíquiza");
		locations.add("Chiriguaná");
		locations.add("Chiscas");
		locations.add("Chita");
		locations.add("Chitagá");
		locations.add("Chitaranque");
		locations.add("Chivatá");
		locations.add("Chivolo");
		locations.add("Chivor");
		locations.add("Choachí");
		locations.add("Chocontá");
		locations.add("Cicuto");
		locations.add("Ciénaga");
		locations.add("Ciénaga de Oro");
		locations.add("Cimitarra");
		locations.add("Circasia");
		locations.add("Cisneros");
		locations.add("Clemencia");
		locations.add("Cocorná");
		locations.add("Coello");
		locations.add("Cogua");
		locations.add("Colombia");
		// Two identical entries in a row. The first always ends the scan for any input it matches,
		// so the second only adds one list element and never affects a lookup.
		locations.add("Colón");
		locations.add("Colón");
		locations.add("Coloso");
		locations.add("Cómbita");
		locations.add("Concepción");
		locations.add("Concordia");
		locations.add("Condoto");
		locations.add("Confines");
		locations.add("Consacá");
		locations.add("Contadero");
		locations.add("Contratación");
		locations.add("Convención");
		locations.add("Copacabana");
		locations.add("Coper");
		locations.add("Córdoba");
		locations.add("Corinto");
		locations.add("Coromoro");
		locations.add("Corozal");
		locations.add("Corrales");
		locations.add("Cota");
		locations.add("Cotorra");
		locations.add("Covarachia");
		locations.add("Coyaima");
		locations.add("Cravo Norte");
		locations.add("Cuaspud");
		locations.add("Cubar");
		locations.add("Cubarral");
		locations.add("Cucaita");
		locations.add("Cucunubá");
		locations.add("Cúcuta");
		locations.add("Cucutilla");
		locations.add("Cuitiva");
		locations.add("Cumaral");
		locations.add("Cumaribo");
		locations.add("Cumbal");
		locations.add("Cumbitará");
		locations.add("Cunday");
		locations.add("Curillo");
		locations.add("Curití");
		locations.add("Curumaní");
		locations.add("Dabeiba");
		locations.add("Dagua");
		locations.add("Dibulla");
		locations.add("Distracción");
		locations.add("Dolores");
		locations.add("Don Matías");
		locations.add("Dos Quebradas");
		locations.add("Duitama");
		locations.add("Durania");
		locations.add("Ebéjico");
		locations.add("El Águila");
		locations.add("El Bagre");
		locations.add("El Banco");
		locations.add("El Cairo");
		locations.add("El Calvario");
		locations.add("El Carmen");
		locations.add("El Carmen de Bolívar");
		locations.add("El Castillo");
		locations.add("El Cerrito");
		locations.add("El Charco");
		locations.add("El Cocuy");
		locations.add("El Colegio");
		locations.add("El Copey");
		locations.add("El Doncello");
		locations.add("El Dorado");
		locations.add("El Dovio");
		locations.add("El Espino");
		locations.add("El Guacamayo");
		locations.add("El Guamo");
		locations.add("El Litoral de San Juan");
		locations.add("El Molino");
		locations.add("El Paso");
		locations.add("El Paujil");
		locations.add("El Peñón");
		locations.add("El Piñón");
		locations.add("El Playón");
		locations.add("El Retén");
		locations.add("El Retorno");
		locations.add("El Rosal");
		locations.add("El Rosario");
		locations.add("El Tablón");
		locations.add("El Tambo");
		locations.add("El Tarra");
		locations.add("El Zulia");
		locations.add("Elías");
		locations.add("Encino");
		locations.add("Enciso");
		locations.add("Entrerríos");
		locations.add("Envigado");
		locations.add("Espinal");
		locations.add("Facatativá");
		locations.add("Falán");
		locations.add("Filadelfia");
		locations.add("Filandia");
		locations.add("Firavitoba");
		locations.add("Flandes");
		locations.add("Florencia");
		locations.add("Floresta");
		locations.add("Florián");
		locations.add("Florida");
		locations.add("Floridablanca");
		locations.add("Fómeque");
		locations.add("Fonseca");
		locations.add("Fortul");
		locations.add("Fosca");
		locations.add("Francisco Pizarro");
		locations.add("Fredonia");
		locations.add("Fresno");
		locations.add("Frontino");
		locations.add("Fuente de Oro");
		locations.add("Fundación");
		locations.add("Funes");
		locations.add("Funza");
		locations.add("Fúquene");
		locations.add("Fusagasugá");
		locations.add("Gachalá");
		locations.add("Gachancipá");
		locations.add("Gachantivá");
		locations.add("Gachetá");
		locations.add("Galán");
		locations.add("Galapa");
		locations.add("Galeras");
		locations.add("Gama");
		locations.add("Gamarra");
		locations.add("Gámbita");
		locations.add("Gámeza");
		locations.add("Garagoa");
		locations.add("Garzón");
		locations.add("Génova");
		locations.add("Gigante");
		locations.add("Ginebra");
		locations.add("Giraldo");
		locations.add("Girardot");
		locations.add("Girardota");
		locations.add("Girón");
		locations.add("Gómez Plata");
		locations.add("González");
		locations.add("Gramalote");
		locations.add("Granada");
		locations.add("Guaca");
		locations.add("Guacamayas");
		locations.add("Guacarí");
		locations.add("Guachetá");
		locations.add("Guachucal");
		locations.add("Guadalupe");
		locations.add("Guaduas");
		locations.add("Guaitarilla");
		locations.add("Gualmatán");
		locations.add("Guamal");
		locations.add("Guamo");
		locations.add("Guapi");
		locations.add("Guapotá");
		locations.add("Guarandá");
		locations.add("Guarne");
		locations.add("Guasca");
		locations.add("Guatapé");
		locations.add("Guataquí");
		locations.add("Guatavita");
		locations.add("Guateque");
		locations.add("Guática");
		locations.add("Guavata");
		locations.add("Guayabal de Síquima");
		locations.add("Guayabetal");
		locations.add("Guayatá");
		locations.add("Guepsa");
		locations.add("Guicán");
		locations.add("Gutiérrez");
		locations.add("Hacarí");
		locations.add("Hatillo de Loba");
		locations.add("Hato");
		locations.add("Hato Corozal");
		locations.add("Hatonuevo");
		locations.add("Heliconia");
		locations.add("Herrán");
		locations.add("Herveo");
		locations.add("Hispania");
		locations.add("Hobo");
		locations.add("Honda");
		locations.add("Ibagué");
		locations.add("Icononzo");
		locations.add("Iles");
		locations.add("Imúes");
		locations.add("Inzá");
		locations.add("Ipiales");
		locations.add("Iquira");
		locations.add("Isnos");
		locations.add("Itagüí");
		locations.add("Itsmina");
		locations.add("Ituango");
		locations.add("Iza");
		locations.add("Jambaló");
		locations.add("Jamundí");
		locations.add("Jardín");
		locations.add("Jenesano");
		locations.add("Jericó");
		locations.add("Jerusalén");
		locations.add("Jesús María");
		locations.add("Jordán");
		locations.add("Juan de Acosta");
		locations.add("Junín");
		locations.add("Juradó");
		locations.add("La Apartada");
		locations.add("La Argentina");
		locations.add("La Belleza");
		locations.add("La Calera");
		locations.add("La Capilla");
		locations.add("La Ceja");
		locations.add("La Celia");
		locations.add("La Cruz");
		locations.add("La Cumbre");
		locations.add("La Dorada");
		locations.add("La Esperanza");
		locations.add("La Estrella");
		locations.add("La Florida");
		locations.add("La Gloria");
		locations.add("La Jagua de Ibirico");
		locations.add("La Llanada");
		locations.add("La Macarena");
		locations.add("La Merced");
		locations.add("La Mesa");
		locations.add("La Montañita");
		locations.add("La Palma");
		locations.add("La Paz");
		locations.add("Robles");
		locations.add("La Peña");
		locations.add("La Pintada");
		locations.add("La Plata");
		locations.add("La Playa");
		locations.add("La Primavera");
		locations.add("La Salina");
		locations.add("La Sierra");
		locations.add("La Tebaida");
		locations.add("La Tola");
		locations.add("La Ubita");
		locations.add("La Unión");
		locations.add("La Uribe");
		locations.add("La Vega");
		locations.add("La Victoria");
		locations.add("La Virginia");
		locations.add("Labateca");
		locations.add("Labranzagrande");
		locations.add("Landázuri");
		locations.add("Lebrija");
		locations.add("Leiva");
		locations.add("Lejanías");
		locations.add("Lenguazaque");
		locations.add("Lérida");
		locations.add("Leticia");
		locations.add("Líbano");
		locations.add("Liborina");
		locations.add("Linares");
		locations.add("Lloró");
		locations.add("López");
		locations.add("Lorica");
		locations.add("Los Andes");
		locations.add("Los Córdobas");
		locations.add("Los Palmitos");
		locations.add("Los Patios");
		locations.add("Los Santos");
		locations.add("Lourdes");
		locations.add("Luruaco");
		locations.add("Macanal");
		locations.add("Macaravita");
		locations.add("Maceo");
		locations.add("Machetá");
		locations.add("Magangue");
		locations.add("Magüí");
		locations.add("Payán");
		locations.add("Mahates");
		locations.add("Maicao");
		locations.add("Majagual");
		locations.add("Málaga");
		locations.add("Malambo");
		locations.add("Mallama");
		locations.add("Manatí");
		locations.add("Manaure");
		locations.add("Manaure Balcón Cesar");
		locations.add("Maní");
		locations.add("Manizales");
		locations.add("Manta");
		locations.add("Manzanares");
		locations.add("Mapiripán");
		locations.add("Margarita");
		locations.add("María la Baja");
		locations.add("Marinilla");
		locations.add("Maripí");
		locations.add("Mariquita");
		locations.add("Marmato");
		locations.add("Marquetalia");
		locations.add("Marsella");
		locations.add("Marulanda");
		locations.add("Matanza");
		locations.add("Medellín");
		locations.add("Medina");
		locations.add("Melgar");
		locations.add("Mercaderes");
		locations.add("Mesetas");
		locations.add("Milán");
		locations.add("Miraflores");
		locations.add("Miranda");
		locations.add("Mistrató");
		locations.add("Mitú");
		locations.add("Mocoa");
		locations.add("Mogotes");
		locations.add("Molagavita");
		locations.add("Momil");
		locations.add("Mompós");
		locations.add("Mongua");
		locations.add("Monguí");
		locations.add("Moniquirá");
		locations.add("Monitos");
		locations.add("Montebello");
		locations.add("Montecristo");
		locations.add("Montelíbano");
		locations.add("Montenegro");
		locations.add("Montería");
		locations.add("Monterrey");
		locations.add("Morales");
		locations.add("Morelia");
		locations.add("Morroa");
		locations.add("Mosquera");
		locations.add("Motavita");
		locations.add("Murillo");
		locations.add("Murindó");
		locations.add("Mutatá");
		locations.add("Mutiscua");
		locations.add("Muzo");
		locations.add("Nariño");
		locations.add("Nátaga");
		locations.add("Natagaima");
		locations.add("Nechí");
		locations.add("Necoclí");
		locations.add("Neira");
		locations.add("Neiva");
		locations.add("Nemocón");
		locations.add("Nilo");
		locations.add("Nimaima");
		locations.add("Nobsa");
		locations.add("Nocaima");
		locations.add("Nóvita");
		locations.add("Nuevo Colón");
		locations.add("Nunchía");
		locations.add("Nuquí");
		locations.add("Obando");
		locations.add("Ocamonte");
		locations.add("Ocaña");
		locations.add("Oiba");
		locations.add("Oicatá");
		locations.add("Olaya");
		locations.add("Onzága");
		locations.add("Oporapa");
		locations.add("Orito");
		locations.add("Orocué");
		locations.add("Ortega");
		locations.add("Ospina");
		locations.add("Otanche");
		locations.add("Ovejas");
		locations.add("Pachavita");
		locations.add("Pacho");
		locations.add("Pácora");
		locations.add("Padilla");
		locations.add("Páez");
		locations.add("Belalcazar");
		locations.add("Paicol");
		locations.add("Pailitas");
		locations.add("Paime");
		locations.add("Paipa");
		locations.add("Pajarito");
		locations.add("Palermo");
		locations.add("Palestina");
		locations.add("Palmar");
		locations.add("Palmar de Varela");
		locations.add("Palmas del Socorro");
		locations.add("Palmira");
		locations.add("Palmito");
		locations.add("Palocabildo");
		locations.add("Pamplona");
		locations.add("Pamplonita");
		locations.add("Pandi");
		locations.add("Panqueba");
		locations.add("Páramo");
		locations.add("Paratebueno");
		locations.add("Pasca");
		locations.add("Pasto");
		locations.add("Patía");
		locations.add("Pauna");
		locations.add("Paya");
		locations.add("Paz de Ariporo");
		locations.add("Paz de Río");
		locations.add("Pedraza");
		locations.add("Pelaya");
		locations.add("Pensilvania");
		locations.add("Peñol");
		locations.add("Peque");
		locations.add("Pereira");
		locations.add("Pesca");
		locations.add("Piamonte");
		locations.add("Pie de Cuesta");
		locations.add("Piedras");
		locations.add("Piendamó");
		locations.add("Pijao");
		locations.add("Pijiño del Carmen");
		locations.add("Pinchote");
		locations.add("Pinillos");
		locations.add("Piojó");
		locations.add("Pisva");
		locations.add("Pital");
		locations.add("Pitalito");
		locations.add("Pivijay");
		locations.add("Planadas");
		locations.add("Planeta Rica");
		locations.add("Plato");
		locations.add("Policarpa");
		locations.add("Polonuevo");
		locations.add("Ponedera");
		locations.add("Popayán");
		locations.add("Pore");
		locations.add("Potosí");
		locations.add("Pradera");
		locations.add("Prado");
		locations.add("Providencia");
		locations.add("Publoviejo");
		locations.add("Pueblo Bello");
		locations.add("Pueblo Nuevo");
		locations.add("Pueblo Rico");
		locations.add("Pueblorrico");
		locations.add("Puente Nacional");
		locations.add("Puerres");
		locations.add("Puerto Asís");
		locations.add("Puerto Berrío");
		locations.add("Puerto Boyacá");
		locations.add("Puerto Caicedo");
		locations.add("Puerto Carreño");
		locations.add("Puerto Colombia");
		locations.add("Puerto Concordia");
		locations.add("Puerto Escondido");
		locations.add("Puerto Gaitán");
		locations.add("Puerto Guzmán");
		locations.add("Puerto Inírida");
		locations.add("Puerto Leguízamo");
		locations.add("Puerto Libertador");
		locations.add("Puerto Lleras");
		locations.add("Puerto López");
		locations.add("Puerto Nare");
		locations.add("Puerto Nariño");
		locations.add("Puerto Parra");
		locations.add("Puerto Rico");
		locations.add("Puerto Rondón");
		locations.add("Puerto Salgar");
		locations.add("Puerto Santander");
		locations.add("Puerto Tejada");
		locations.add("Puerto Triunfo");
		locations.add("Puerto Wilches");
		locations.add("Pulí");
		locations.add("Pupiales");
		locations.add("Puracé");
		locations.add("Coconuco");
		locations.add("Purificación");
		locations.add("Purísima");
		locations.add("Quebradanegra");
		locations.add("Quetame");
		locations.add("Quibdó");
		locations.add("Quimbaya");
		locations.add("Quinchia");
		locations.add("Quípama");
		locations.add("Quipile");
		locations.add("Rafael");
		locations.add("Ragonvalia");
		locations.add("Ramiquirí");
		locations.add("Ráquira");
		locations.add("Recetor");
		locations.add("Regidor");
		locations.add("Remedios");
		locations.add("Remolino");
		locations.add("Repelón");
		locations.add("Restrepo");
		locations.add("Retiro");
		locations.add("Ricaurte");
		locations.add("Río de Oro");
		locations.add("Río Viejo");
		locations.add("Rioblanco");
		locations.add("Riofrío");
		locations.add("Riohacha");
		locations.add("Rionegro");
		locations.add("Riosucio");
		locations.add("Risaralda");
		locations.add("Rivera");
		locations.add("Roberto Payán");
		locations.add("Roldanillo");
		locations.add("Roncesvalles");
		locations.add("Rondón");
		locations.add("Rosas");
		locations.add("Rovira");
		locations.add("Sabalarga");
		locations.add("Sabana de Torres");
		locations.add("Sabanagrande");
		locations.add("Sabanalarga");
		locations.add("Sabaneta");
		locations.add("Saboyá");
		locations.add("Sácama");
		locations.add("Sáchica");
		locations.add("Sahagún");
		locations.add("Saladoblanco");
		locations.add("Salamina");
		locations.add("Salazar");
		locations.add("Saldaña");
		locations.add("Salento");
		locations.add("Salgar");
		locations.add("Samacá");
		locations.add("Samaná");
		locations.add("Samaniego");
		locations.add("Sampués");
		locations.add("San Agustín");
		locations.add("San Alberto");
		locations.add("San Andrés");
		locations.add("San Andrés Sotavento");
		locations.add("San Antero");
		locations.add("San Antonio");
		locations.add("San Antonio de Tequendama");
		locations.add("San Benito");
		locations.add("San Benito Abad");
		locations.add("San Bernardo");
		locations.add("San Bernardo del Viento");
		locations.add("San Calixto");
		locations.add("San Carlos");
		locations.add("San Carlos de Guaroa");
		locations.add("San Cayetano");
		locations.add("San Cristóbal");
		locations.add("San Diego");
		locations.add("San Eduardo");
		locations.add("San Estanislao");
		locations.add("San Fernando");
		locations.add("San Gil");
		locations.add("San Jacinto");
		locations.add("San Jacinto del Cauca");
		locations.add("San Jerónimo");
		locations.add("San Joaquín");
		locations.add("San José");
		locations.add("San José de Miranda");
		locations.add("San José de Montaña");
		locations.add("San José de Pare");
		locations.add("San José del Fragua");
		locations.add("San José del Guaviare");
		locations.add("San José del Palmar");
		locations.add("San Juan de Arama");
		locations.add("San Juan de Betulia");
		locations.add("San Juan de Rioseco");
		locations.add("San Juan de Urabá");
		locations.add("San Juan del Cesar");
		locations.add("San Juan Nepomuceno");
		locations.add("San Juanito");
		locations.add("San Lorenzo");
		locations.add("San Luis");
		locations.add("San Luis de Gaceno");
		locations.add("San Luis de Palenque");
		locations.add("San Marcos");
		locations.add("San Martín");
		locations.add("San Martín de Loba");
		locations.add("San Mateo");
		locations.add("San Miguel");
		locations.add("San Miguel de Sema");
		locations.add("San Onofre");
		locations.add("San Pablo");
		locations.add("San Pablo de Borbur");
		locations.add("San Pedro");
		locations.add("San Pedro de Cartago");
		locations.add("San Pedro de Urabá");
		locations.add("San Pelayo");
		locations.add("San Rafael");
		locations.add("San Roque");
		locations.add("San Sebastián");
		locations.add("San Sebastián de Buuenavista");
		locations.add("San Vicente");
		locations.add("San Vicente de Chucurí");
		locations.add("San Vicente del Caguán");
		locations.add("San Zenón");
		locations.add("Sandoná");
		locations.add("Santa Ana");
		locations.add("Santa Bárbara");
		locations.add("Iscuandé");
		locations.add("Santa Catalina");
		locations.add("Santa Cruz");
		locations.add("Guachávez");
		locations.add("Santa Helena del Opón");
		locations.add("Santa Isabel");
		locations.add("Santa Lucía");
		locations.add("Santa María");
		locations.add("Santa Marta");
		// Listed before "Santa Rosa de Cabal", "Santa Rosa de Osos", "Santa Rosa de Viterbo" and
		// "Santa Rosa del Sur", all of which begin with "santa rosa " once cleaned. For any of
		// those full names, the startsWith test returns "santa rosa" from this entry.
		locations.add("Santa Rosa");
		locations.add("Santa Rosa de Cabal");
		locations.add("Santa Rosa de Osos");
		locations.add("Santa Rosa de Viterbo");
		locations.add("Santa Rosa del Sur");
		locations.add("Santa Rosalia");
		locations.add("Santa Sofía");
		locations.add("Santafé de Bogotá");
		locations.add("Santana");
		locations.add("Santander de Quilichao");
		locations.add("Santiago");
		locations.add("Santo Tomás");
		locations.add("Santuario");
		locations.add("Sapuyés");
		locations.add("Saravena");
		locations.add("Sardinata");
		locations.add("Sasaima");
		locations.add("Sativanorte");
		locations.add("Sativasur");
		locations.add("Segovia");
		locations.add("Sesquilé");
		locations.add("Sevilla");
		locations.add("Siachoque");
		locations.add("Sibate");
		locations.add("Sibundoy");
		locations.add("Silos");
		locations.add("Silvania");
		locations.add("Silvia");
		locations.add("Simacota");
		locations.add("Simijaca");
		locations.add("Simití");
		locations.add("Sincé");
		locations.add("Sincelejo");
		locations.add("Sipí");
		locations.add("Sitionuevo");
		locations.add("Soacha");
		locations.add("Soatá");
		locations.add("Socha");
		locations.add("Socorro");
		locations.add("Socotá");
		locations.add("Sogamoso");
		locations.add("Solano");
		locations.add("Soledad");
		locations.add("Solita");
		locations.add("Somondoco");
		locations.add("Sonsón");
		locations.add("Sopetrán");
		locations.add("Soplaviento");
		locations.add("Sopó");
		locations.add("Sora");
		locations.add("Soracá");
		locations.add("Sotaquirá");
		locations.add("Sotará");
		locations.add("Suaita");
		locations.add("Suán");
		locations.add("Suárez");
		locations.add("Suazá");
		locations.add("Subachoque");
		locations.add("Sucre");
		locations.add("Suesca");
		locations.add("Supatá");
		locations.add("Supía");
		locations.add("Suratá");
		locations.add("Susa");
		locations.add("Susacón");
		locations.add("Sutamarchán");
		locations.add("Sutatausa");
		locations.add("Sutatenza");
		locations.add("Tabio");
		locations.add("Tadó");
		locations.add("Talaigua Nuevo");
		locations.add("Tamalameque");
		locations.add("Támara");
		locations.add("Tame");
		locations.add("Támesis");
		locations.add("Taminango");
		locations.add("Tangua");
		locations.add("Tarazá");
		locations.add("Tarqui");
		locations.add("Tarso");
		locations.add("Tasco");
		locations.add("Tatamá");
		locations.add("Tauramena");
		locations.add("Tausa");
		locations.add("Tello");
		locations.add("Tena");
		locations.add("Tenerife");
		locations.add("Tenjo");
		locations.add("Tenza");
		locations.add("Teorama");
		locations.add("Teruel");
		locations.add("Tesalia");
		locations.add("Tibacuy");
		locations.add("Tibaná");
		locations.add("Tibasosa");
		locations.add("Tibiritá");
		locations.add("Tibú");
		locations.add("Tierralta");
		locations.add("Timaná");
		locations.add("Timbío");
		locations.add("Timbiquí");
		locations.add("Tinjacá");
		locations.add("Tipacoque");
		locations.add("Tiquisio");
		locations.add("Titiribí");
		locations.add("Toca");
		locations.add("Tocaima");
		locations.add("Tocancipá");
		locations.add("Togüí");
		locations.add("Toledo");
		locations.add("Tolú");
		locations.add("Toluviejo");
		locations.add("Tona");
		locations.add("Tópaga");
		locations.add("Topaipí");
		locations.add("Toribío");
		locations.add("Toro");
		locations.add("Tota");
		locations.add("Totoro");
		locations.add("Trinidad");
		locations.add("Trujillo");
		locations.add("Tubará");
		locations.add("Tuluá");
		locations.add("Tumaco");
		locations.add("Tunja");
		locations.add("Tunungua");
		locations.add("Túquerres");
		locations.add("Turbaco");
		locations.add("Turbaná");
		locations.add("Turbo");
		locations.add("Turmequé");
		locations.add("Tuta");
		locations.add("Tutazá");
		locations.add("Ubalá");
		locations.add("Ubaque");
		locations.add("Ubaté");
		locations.add("Ulloa");
		locations.add("Úmbita");
		locations.add("Une");
		locations.add("Unguía");
		locations.add("Uramita");
		locations.add("Uribía");
		locations.add("Urrao");
		locations.add("Urumita");
		locations.add("Usiacurí");
		locations.add("Útica");
		locations.add("Valdivia");
		locations.add("Valencia");
		locations.add("Valle de San José");
		locations.add("Valle de San Juan");
		locations.add("Valledupar");
		locations.add("Valparaíso");
		locations.add("Vegachí");
		locations.add("Vélez");
		locations.add("Venadillo");
		locations.add("Venecia");
		locations.add("Ospina Pérez");
		locations.add("Ventaquemada");
		locations.add("Vergara");
		locations.add("Versalles");
		locations.add("Vetas");
		locations.add("Vianí");
		locations.add("Victoria");
		locations.add("Vigía del Fuerte");
		locations.add("Vijes");
		locations.add("Villa de Leyva");
		locations.add("Villa del Rosario");
		locations.add("Villa Gamuez");
		locations.add("Villa Garzón");
		locations.add("Villacaro");
		locations.add("Villagómez");
		locations.add("Villahermosa");
		locations.add("Villamaría");
		locations.add("Villanueva");
		locations.add("Villapinzón");
		locations.add("Villarrica");
		locations.add("Villavicencio");
		locations.add("Villavieja");
		locations.add("Villeta");
		locations.add("Viotá");
		locations.add("Viracachá");
		locations.add("Vistahermosa");
		locations.add("Viterbo");
		locations.add("Yacopí");
		locations.add("Yacuanquer");
		locations.add("Yaguará");
		locations.add("Yalí");
		locations.add("Yarumal");
		locations.add("Yolombó");
		locations.add("Yondó");
		locations.add("Yopal");
		locations.add("Yotoco");
		locations.add("Yumbo");
		locations.add("Zambrano");
		locations.add("Zapatoca");
		locations.add("Zaragoza");
		locations.add("Zarzal");
		locations.add("Zetaquirá");
		locations.add("Zipacón");
		// The last name added. After it the list has its final order and size, and only the
		// cleaning pass remains.
		locations.add("Zipaquirá");
		
		// Rewrites each element by index, so the list keeps its order and length. Without this
		// pass, entries with capitals or punctuation could never equal a cleaned input, and
		// multi-word entries would only match inputs spelled exactly the same.
		for (int i = 0; i < locations.size(); i++) {
			String location = locations.get(i);
			// Uses the same cleanLocation as the input path, which keeps the comparison symmetric.
			// Whatever characters the normaliser changes or turns into spaces, it changes
			// identically on both sides.
			location = cleanLocation(location);
			locations.set(i, location);
		}
		
		// Returns the shared field itself, the same object every later call hands back.
		return locations;
	}
	
	
	/**
	 * Normalises one string in four steps: lowercase it, pass it through
	 * StringUtils.replaceAccents, replace each character outside ASCII letters and digits with a
	 * space, then trim the ends. Lowercasing comes first, so the result is lowercase even though
	 * the character class on the filter line also admits A–Z.
	 */
	private static String cleanLocation(String location){
		location = location.toLowerCase();
		// Runs before the character filter. Any character it leaves outside A–Z, a–z and 0–9
		// becomes a space on the next line, which splits the word at that point, for entries and
		// input alike.
		location = StringUtils.replaceAccents(location);
		// Each rejected character becomes its own space, and runs of spaces are not collapsed.
		// "Norte de, Santander" cleans to "norte de  santander" with two spaces, which no longer
		// equals "norte de santander". The endsWith test then matches "santander", listed a few
		// entries later, instead of the full name.
		location = location.replaceAll("[^A-Za-z0-9]", " ");
		// trim removes only leading and trailing whitespace. "  Huila. " becomes "  huila  " after
		// the filter and then "huila", which matches by equality, while doubled spaces inside the
		// string are left in place.
		return location.trim();
	}
	
	

}
